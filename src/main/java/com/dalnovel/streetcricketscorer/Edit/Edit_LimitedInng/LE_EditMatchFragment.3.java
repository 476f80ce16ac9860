package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Edit.EditPlayerProfieActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;

/**
 * Edits a limited-innings match through the shared static state in LEx. LEx and grpAct must be set
 * before any listener here fires.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    public static LimitedExternalActivity LEx;

    public static GroupActivity grpAct;

    ImageButton btn_bowlerChange;
    TextView tv_External_newOver, tv_AddBowler;

    TickerView tv_FI_scoreWkt, tv_SI_scoreWkt, tv_FI_overs, tv_SI_overs;
    TickerView tv_FI_scorewkt_tie, tv_SI_scorewkt_tie, tv_FI_overs_tie, tv_SI_overs_tie;

    /**
     * Digits-only character lists let each TickerView animate changes to scores and overs digit by
     * digit.
     */
    public void setTicketAnimation() {
        tv_FI_scoreWkt.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_scoreWkt.setCharacterLists(TickerUtils.provideNumberList());
        tv_FI_overs.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_overs.setCharacterLists(TickerUtils.provideNumberList());
        tv_FI_scorewkt_tie.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_scorewkt_tie.setCharacterLists(TickerUtils.provideNumberList());
        tv_FI_overs_tie.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_overs_tie.setCharacterLists(TickerUtils.provideNumberList());
    }

    public void addBowler_Clicked() {
        tv_AddBowler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LEx.TieState.contains("Super Over")) {
                    // The per-over counters are reset only when the current over is complete. A
                    // partly bowled over keeps its balls and runs. The reset is skipped in a Super
                    // Over.
                    if (LEx.curOverBalls == LEx.BallsPerOver) {
                        LEx.bowlerGivenRuns = 0;
                        LEx.curOverBalls = 0;
                        LEx.CurrentBowler = "-";
                        LEx.thisOverRuns = 0;
                        LEx.thisOverWkts = 0;
                        LEx.CanceledBowler = "-";
                        LEx.CurrentOverArray_arrList.clear();
                    }
                }
                showOurBowlerList_dialog();
            }
        });
    }

    public void external_newOverClicked() {
        tv_External_newOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LEx.TieState.contains("Super Over")) {
                    // A Super Over always uses the fixed id "Super Over 1" instead of an over
                    // number.
                    LEx.tieCurrentBowler = "Super Over 1";
                    LEx.tieBowlerState = "oldbowler";
                    LEx.tieBowlingPID_arrList.add(LEx.tieCurrentBowler);
                } else {
                    if (LEx.curOverBalls == LEx.BallsPerOver) {
                        LEx.bowlerGivenRuns = 0;
                        LEx.curOverBalls = 0;
                        LEx.CurrentBowler = "-";
                        LEx.thisOverRuns = 0;
                        LEx.thisOverWkts = 0;
                        LEx.CanceledBowler = "-";
                        LEx.CurrentOverArray_arrList.clear();
                    }
                    // In this mode each over is recorded as a pseudo-bowler named by its number.
                    // For example, after 3 completed overs the id is "Over 4".
                    LEx.CurrentBowler = "Over " + (LEx.curOversCompleted + 1);
                    LEx.BowlerState = "oldbowler";
                    // A pseudo-bowler that already exists is reused. Otherwise one default row is
                    // appended to every Bowler* list, which must stay index-aligned with
                    // BowlingPID_arrList.
                    if (LEx.BowlingPID_arrList.indexOf(LEx.CurrentBowler) > -1) {
                        displayBowlerDetails();
                    } else {
                        LEx.BowlingPID_arrList.add(LEx.CurrentBowler);
                        LEx.BowlerOvers_arrList.add("0.0");
                        LEx.BowlerMaiden_arrList.add("0");
                        LEx.BowlerRuns_arrList.add("0");
                        LEx.BowlerWickets_arrList.add("0");
                        LEx.BowlerDot_arrList.add("0");
                        LEx.Bowler4s_arrList.add("0");
                        LEx.Bowler6s_arrList.add("0");
                        LEx.BowlerEconomy_arrList.add("0.00");
                        LEx.BowlerExtrasWide_arrList.add("0");
                        LEx.BowlerExtrasNoBall_arrList.add("0");
                        LEx.BowlerHattrickState_arrList.add("0");
                        LEx.BowlerHattrickWicketIds_arrList.add("-");
                        LEx.BowlerCareerMatches_arrList.add("1");
                        LEx.BowlerCareerWickets_arrList.add("0");
                        LEx.latestBBI_arrList.add("0/0");
                        LEx.BowlerCareerBBI_arrList.add("0/0");
                    }
                }
                // The undo snapshot is saved after both the Super Over path and the normal path.
                saveUndoData_inDatabase();
            }
        });
    }

    public void changeBowler_Clicked() {
        btn_bowlerChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), btn_bowlerChange);
                popupMenu.getMenuInflater().inflate(R.menu.edit_bowler_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.item_replace:
                                showReplaceBowlerDialog();
                                break;
                            case R.id.item_edit:
                                Intent intent = new Intent(getContext(), EditPlayerProfieActivity.class);
                                // The editor gets the Super Over bowler during a tie, otherwise
                                // the regular current bowler.
                                if (LEx.TieState.contains("Super Over")) {
                                    intent.putExtra("playerid", LEx.tieCurrentBowler);
                                } else {
                                    intent.putExtra("playerid", LEx.CurrentBowler);
                                }
                                intent.putExtra("groupid", grpAct.grpid);
                                intent.putExtra("grouptype", grpAct.grouptype);
                                intent.putExtra("groupname", grpAct.groupname);
                                intent.putExtra("callingFrom", "fromMatch");
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                getActivity().startActivity(intent);
                                break;
                            case R.id.item_retired:
                                bowlerRetired();
                                break;
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    public void bowlerRetired() {
        if (LEx.TieState.contains("Super Over")) {
            // drop the latest stats entry recorded for this bowler
            for (int i = LEx.comStatsComm_arrList.size() - 1; i >= 0; i--) {
                // The loop is bounded by comStatsComm_arrList but reads comBallType_arrList and
                // comOutBatsmen_arrList at the same index. All eight com* lists must stay the same
                // length and index-aligned, and each is removed from once.
                if (LEx.comBallType_arrList.get(i).equals("normalStats") && LEx.comOutBatsmen_arrList.get(i).equals(LEx.tieCurrentBowler)) {
                    LEx.comBalls_arrList.remove(i);
                    LEx.comBowler_arrList.remove(i);
                    LEx.comStriker_arrList.remove(i);
                    LEx.comRuns_arrList.remove(i);
                    LEx.comRuns_circle_arrList.remove(i);
                    LEx.comBallType_arrList.remove(i);
                    LEx.comOutBatsmen_arrList.remove(i);
                    LEx.comStatsComm_arrList.remove(i);
                    break;
                }
            }
            // Only a partly bowled over that already has deliveries counts as cancelled, so that
            // bowler is held in tieCanceledBowler. A full over or an empty current over just marks
            // the bowler "not added".
            if (LEx.superOverBalls != LEx.BallsPerOver && LEx.CurrentOverArray_arrList.size() != 0) {
                LEx.tieBowlerState = "over cancelled";
                LEx.tieCanceledBowler = LEx.tieCurrentBowler;
                int lastPos = LEx.comBallType_arrList.size() - 1;
                // Adds the "Bowler has been changed now" marker only when the last commentary
                // entry is not already that marker, so repeated retirements leave one marker.
                // comBallType_arrList must not be empty here, since get(-1) would throw.
                if (!LEx.comBallType_arrList.get(lastPos).equals("normalStats") || !LEx.comStatsComm_arrList.get(lastPos).equals("Bowler has been changed now")) {
                    LEx.comBalls_arrList.add("-");
                    LEx.comBowler_arrList.add("-");
                    LEx.comStriker_arrList.add("-");
                    LEx.comRuns_arrList.add("-");
                    LEx.comRuns_circle_arrList.add("-");
                    LEx.comBallType_arrList.add("normalStats");
                    LEx.comOutBatsmen_arrList.add("-");
                    LEx.comStatsComm_arrList.add("Bowler has been changed now");
                }
            } else {
                LEx.tieBowlerState = "not added";
            }
            // Cleared only after being copied to tieCanceledBowler. The Super Over branch never
            // removes a bowler row.
            LEx.tieCurrentBowler = "-";
        } else {
            // drop the latest stats entry recorded for this bowler
            for (int i = LEx.comStatsComm_arrList.size() - 1; i >= 0; i--) {
                if (LEx.comBallType_arrList.get(i).equals("normalStats") && LEx.comOutBatsmen_arrList.get(i).equals(LEx.CurrentBowler)) {
                    LEx.comBalls_arrList.remove(i);
                    LEx.comBowler_arrList.remove(i);
                    LEx.comStriker_arrList.remove(i);
                    LEx.comRuns_arrList.remove(i);
                    LEx.comRuns_circle_arrList.remove(i);
                    LEx.comBallType_arrList.remove(i);
                    LEx.comOutBatsmen_arrList.remove(i);
                    LEx.comStatsComm_arrList.remove(i);
                    break;
                }
            }
            // Same rule as the Super Over branch, but counted with curOverBalls instead of
            // superOverBalls.
            if (LEx.curOverBalls != LEx.BallsPerOver && LEx.CurrentOverArray_arrList.size() != 0) {
                LEx.BowlerState = "over cancelled";
                // Captured before CurrentBowler is reset to "-" below.
                LEx.CanceledBowler = LEx.CurrentBowler;
                int lastPos = LEx.comBallType_arrList.size() - 1;
                if (!LEx.comBallType_arrList.get(lastPos).equals("normalStats") || !LEx.comStatsComm_arrList.get(lastPos).equals("Bowler has been changed now")) {
                    LEx.comBalls_arrList.add("-");
                    LEx.comBowler_arrList.add("-");
                    LEx.comStriker_arrList.add("-");
                    LEx.comRuns_arrList.add("-");
                    LEx.comRuns_circle_arrList.add("-");
                    LEx.comBallType_arrList.add("normalStats");
                    LEx.comOutBatsmen_arrList.add("-");
                    LEx.comStatsComm_arrList.add("Bowler has been changed now");
                }
            } else {
                LEx.BowlerState = "not added";
            }
            // indexOf must run before CurrentBowler is cleared. A result of -1 means the bowler
            // has no row, so nothing is removed.
            int getPos = LEx.BowlingPID_arrList.indexOf(LEx.CurrentBowler);
            if (getPos > -1) {
                // Overs are stored as strings such as "2.3". Only "0.0" with no wides and no
                // no-balls counts as not having bowled.
                float ov = Float.parseFloat(LEx.BowlerOvers_arrList.get(getPos));
                int wd = Integer.parseInt(LEx.BowlerExtrasWide_arrList.get(getPos)), nb = Integer.parseInt(LEx.BowlerExtrasNoBall_arrList.get(getPos));
                // a bowler who has not bowled a ball yet is removed from the list
                if (ov <= 0 && wd == 0 && nb == 0) {
                    removeBowlerFromList(getPos);
                }
            }
            LEx.CurrentBowler = "-";
        }
        // The details are refreshed with the cleared bowler first, then the chooser opens so a
        // replacement can be picked.
        displayBowlerDetails();
        showOurBowlerList_dialog();
    }

}
