package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;

/**
 * Edits ball-by-ball records for a limited-innings match. All match state is read from and written
 * to the shared LEx instance.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * Static and shared by every instance of this fragment. It must be assigned before any method
     * here runs, since it is used without a null check.
     */
    public static LimitedExternalActivity LEx;
    Button btn_noball;

    /**
     * Records one wide plus nruns further runs. decision is "dec" or "-" and only affects the over
     * entry and the strike change.
     */
    public void addRuns_extras_wide(final int nruns, final String decision){

        // A super over keeps its own striker, bowler and ball counters in the tie* fields, so this
        // branch never reads the regular innings state.
        if (LEx.TieState.contains("Super Over")){

            // Same clearing of "canChange" as the regular branch, using the tie* states.
            if (LEx.tieStrikerState.equals("canChange")){
                LEx.tieStrikerState = "-";
            }
            if (LEx.tieNonStrikerState.equals("canChange")){
                LEx.tieNonStrikerState = "-";
            }

            // In a super over the score always grows by nruns + 1. setting_wide_ball is not read
            // in this branch, and no bowler figures or running totals are touched.
            LEx.superOverScore += nruns + 1;
            // The ball label uses superOverBalls + 1 but superOverBalls is not advanced here. A
            // wide is not a legal delivery, so the next ball reuses the label: with 2 balls bowled
            // this records "0.3", and the next delivery is again "0.3".
            LEx.comBalls_arrList.add( "0." + (LEx.superOverBalls + 1) );
            LEx.comBowler_arrList.add( LEx.tieCurrentBowler);
            LEx.comStriker_arrList.add( LEx.tieStriker );
            // Same one-entry-per-list rule as the regular branch. The comStatsComm entry "super
            // over" marks these rows.
            LEx.comOutBatsmen_arrList.add("-");

            if(nruns==0){
                LEx.CurrentOverArray_arrList.add("wd");
                LEx.comRuns_arrList.add("1 wide");
                LEx.comRuns_circle_arrList.add("1wd");
                LEx.comBallType_arrList.add("extras");
                LEx.comStatsComm_arrList.add("super over");
            }
            else if (nruns==1){
                if (decision.equals("dec")){
                    LEx.CurrentOverArray_arrList.add("wd+1d");
                    LEx.comRuns_arrList.add("2 wides");
                    LEx.comRuns_circle_arrList.add("2wd");
                    LEx.comBallType_arrList.add("extras");
                    LEx.comStatsComm_arrList.add("super over");
                }
                else{
                    LEx.CurrentOverArray_arrList.add("wd+1");
                    LEx.comRuns_arrList.add("2 wides");
                    LEx.comRuns_circle_arrList.add("2wd");
                    LEx.comBallType_arrList.add("extras");
                    LEx.comStatsComm_arrList.add("super over");
                }
            }
            else{
                LEx.CurrentOverArray_arrList.add("wd+"+nruns);
                LEx.comRuns_arrList.add((nruns + 1) + " wides");
                LEx.comRuns_circle_arrList.add((nruns + 1) + "wd");
                LEx.comBallType_arrList.add("extras");
                LEx.comStatsComm_arrList.add("super over");
            }

            // Same strike rule as the regular branch: odd nruns up to 7 with decision "-" swap
            // ends, and "dec" does not.
            if(nruns==1 || nruns==3 || nruns==5 || nruns==7){
                if (decision.equals("-")){
                    changeStrike();
                }
            }
            checkShowSaveData();
        }

        else{
            // A delivery has now been recorded, so a "canChange" state is cleared to "-". Any
            // other value is left as it is.
            if (LEx.StrikerState.equals("canChange")){
                LEx.StrikerState = "-";
            }
            if (LEx.NonStrikerState.equals("canChange")){
                LEx.NonStrikerState = "-";
            }

            // CurrentBowler must be present in BowlingPID_arrList. Otherwise indexOf gives -1 and
            // the set calls below throw.
            int bowlerid = LEx.BowlingPID_arrList.indexOf(LEx.CurrentBowler);

            // the wide itself adds one run unless the wide-ball setting is "0 Run"
            int wideRuns;
            if (LEx.setting_wide_ball.equals("0 Run")){
                // With "0 Run" and nruns 2, wideRuns is 2; with any other setting it is 3. The
                // comRuns and circle text below are built from nruns + 1 either way.
                wideRuns = nruns + 0;
            }
            else{
                wideRuns = nruns + 1;
            }
            // The same wideRuns goes into all five running totals, so over, partnership, score and
            // wide counts move together.
            LEx.curOverRuns += wideRuns;
            LEx.curPship_runs += wideRuns;
            LEx.thisOverRuns += wideRuns;
            LEx.curScore += wideRuns;
            LEx.Wide_total += wideRuns;

            // curOverBalls is not advanced either, so the wide shares its label with the next
            // delivery. With curOversCompleted 4 and curOverBalls 2 this records "4.3".
            LEx.comBalls_arrList.add(LEx.curOversCompleted + "." + (LEx.curOverBalls + 1) );
            LEx.comBowler_arrList.add( LEx.CurrentBowler);
            LEx.comStriker_arrList.add( LEx.Striker );
            // Each delivery appends exactly one entry to every com*_arrList and to
            // CurrentOverArray_arrList, in every branch. Any new branch must do the same, or the
            // lists stop lining up by index.
            LEx.comOutBatsmen_arrList.add("-");
            checkForHattrick(bowlerid,"no wicket", "-");

            if(nruns==0){
                LEx.CurrentOverArray_arrList.add("wd");
                LEx.comRuns_arrList.add("1 wide");
                LEx.comRuns_circle_arrList.add("1wd");
                LEx.comBallType_arrList.add("extras");
                LEx.comStatsComm_arrList.add("-");
            }
            else if (nruns==1){
                // "dec" and "-" add the same runs. They differ only in the "d" suffix on the over
                // entry and in whether strike changes further down.
                if (decision.equals("dec")){
                    LEx.CurrentOverArray_arrList.add("wd+1d");
                    LEx.comRuns_arrList.add("2 wides");
                    LEx.comRuns_circle_arrList.add("2wd");
                    LEx.comBallType_arrList.add("extras");
                    LEx.comStatsComm_arrList.add("-");
                }
                else{
                    LEx.CurrentOverArray_arrList.add("wd+1");
                    LEx.comRuns_arrList.add("2 wides");
                    LEx.comRuns_circle_arrList.add("2wd");
                    LEx.comBallType_arrList.add("extras");
                    LEx.comStatsComm_arrList.add("-");
                }
            }
            else{
                // For nruns 2 this gives "wd+2", "3 wides" and "3wd".
                LEx.CurrentOverArray_arrList.add("wd+"+nruns);
                LEx.comRuns_arrList.add((nruns + 1) + " wides");
                LEx.comRuns_circle_arrList.add((nruns + 1) + "wd");
                LEx.comBallType_arrList.add("extras");
                LEx.comStatsComm_arrList.add("-");
            }

            LEx.bowlerGivenRuns = LEx.bowlerGivenRuns + wideRuns;

            // Bowler figures are stored as numeric strings, so each update parses, adds and writes
            // back. "12" plus wideRuns 3 becomes "15". A non-numeric entry throws
            // NumberFormatException.
            LEx.BowlerRuns_arrList.set(bowlerid,""+ (Integer.parseInt( LEx.BowlerRuns_arrList.get(bowlerid))+wideRuns )  );
            // Called after this bowler's run total has been updated, with the same index.
            checkBowler_BBI(bowlerid);

            // The wide total for this bowler grows by the same wideRuns as the bowler's runs, so
            // the two stay consistent.
            LEx.BowlerExtrasWide_arrList.set(bowlerid,""+ (Integer.parseInt( LEx.BowlerExtrasWide_arrList.get(bowlerid))+wideRuns)  );

            // Only odd run counts up to 7 swap ends, and only when decision is "-". A "dec" single
            // (wd+1d) leaves the batsmen where they are, as do even counts.
            if(nruns==1 || nruns==3 || nruns==5 || nruns==7){
                if (decision.equals("-")){
                    changeStrike();
                }
            }
            checkShowSaveData();
        }
    }  //addRuns_extras_wide ends.


    /**
     * Only installs the listener; nothing is recorded until the button is pressed. btn_noball must
     * already be assigned, and any earlier click listener on it is replaced.
     */
    public void noBall_Clicked(){
        btn_noball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the guards below, which then read the striker, non-striker and
                // bowler state.
                checkExternalBatsmen();
                // When a super over's tieInngState is not "running", a press does nothing and
                // shows no message.
                if (LEx.TieState.contains("Super Over")){
                    if (LEx.tieInngState.equals("running")){
                        // A no-ball is only offered once both batsmen and a bowler are set. "-"
                        // marks an empty batting slot.
                        if (!LEx.tieStriker.equals("-") && !LEx.tieNon_Striker.equals("-")){
                            if (!LEx.tieBowlerState.equals("not added")){
                                PopupMenu popupMenu = new PopupMenu(getContext(),btn_noball);
                                popupMenu.getMenuInflater().inflate(R.menu.btn_noball_menu, popupMenu.getMenu());
                                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()){

                                            case R.id.item_no:
                                                addRuns_extras_noball(0,"bat","-");
                                                break;
                                            case R.id.item_no_1:
                                                // With the bye/leg-bye setting "ON" the run type is
                                                // decided in check_noBall_RunsType. Otherwise the
                                                // runs go straight to the batsman.
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(1,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(1,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_1d:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(1,"dec");
                                                }
                                                else{
                                                    addRuns_extras_noball(1,"bat","dec");
                                                }
                                                break;
                                            case R.id.item_no_2:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(2,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(2,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_3:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(3,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(3,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_4:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(4,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(4,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_5:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(5,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(5,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_6:
                                                if(LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(6,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(6,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_7:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(7,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(7,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_four:
                                                // Boundaries skip the bye/leg-bye check and are
                                                // always credited as "bat" runs, tagged "boundary".
                                                addRuns_extras_noball(4,"bat","boundary");
                                                break;
                                            case R.id.item_no_six:
                                                addRuns_extras_noball(6,"bat","boundary");
                                                break;

                                        }
                                        // Returns true for every item, including ids not listed,
                                        // so the menu click is always consumed.
                                        return true;
                                    }
                                });
                                popupMenu.show();
                            }
                            else{
                                // In the 1st innings the bowling side is the team batting second.
                                // If that side is the external team, the user is pointed to 'Start
                                // New Over' instead.
                                if (LEx.tieInng.equals("1st")){
                                    if (LEx.tieBatSecondId.equals("External Team")){
                                        Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                                    }
                                    else{
                                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else if (LEx.tieInng.equals("2nd")){
                                    if (LEx.tieBatFirstId.equals("External Team")){
                                        Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                                    }
                                    else{
                                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else{
                                    // Any innings value other than "1st" or "2nd" gets the plain
                                    // missing-bowler message.
                                    Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        else{
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            // The striker slot is asked for first. If the striker is set, the
                            // non-striker must be the missing one.
                            if (LEx.tieStriker.equals("-")){
                                showOurBatsmenList_dialog("add Striker");
                            }
                            else{
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        }
                    }
                }

                else{
                    if (LEx.InngState.equals("running")){
                        if (!LEx.Striker.equals("-") && !LEx.Non_Striker.equals("-")){
                            if (!LEx.BowlerState.equals("not added")){
                                PopupMenu popupMenu = new PopupMenu(getContext(),btn_noball);
                                popupMenu.getMenuInflater().inflate(R.menu.btn_noball_menu, popupMenu.getMenu());
                                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()){

                                            case R.id.item_no:
                                                addRuns_extras_noball(0,"bat","-");
                                                break;
                                            case R.id.item_no_1:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(1,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(1,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_1d:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(1,"dec");
                                                }
                                                else{
                                                    addRuns_extras_noball(1,"bat","dec");
                                                }
                                                break;
                                            case R.id.item_no_2:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(2,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(2,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_3:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(3,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(3,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_4:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(4,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(4,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_5:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(5,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(5,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_6:
                                                if(LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(6,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(6,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_7:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(7,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(7,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_four:
                                                addRuns_extras_noball(4,"bat","boundary");
                                                break;
                                            case R.id.item_no_six:
                                                addRuns_extras_noball(6,"bat","boundary");
                                                break;

                                        }
                                        return true;
                                    }
                                });
                                popupMenu.show();
                            }
                            else{
                                // Same bowling-side rule as the super over: the 1st innings checks
                                // BatSecond, the 2nd checks BatFirst.
                                if (LEx.currentInning.equals("1st")){
                                    if (LEx.BatSecond.equals("External Team")){
                                        Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                                    }
                                    else{
                                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else if (LEx.currentInning.equals("2nd")){
                                    if (LEx.BatFirst.equals("External Team")){
                                        Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                                    }
                                    else{
                                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else{
                                    Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        else{
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            // Striker first, then non-striker, as in the super-over branch.
                            if (LEx.Striker.equals("-")){
                                showOurBatsmenList_dialog("add Striker");
                            }
                            else{
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        }
                    }
                    else{
                        // Only the regular innings shows this message once InngState is no longer
                        // "running".
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
