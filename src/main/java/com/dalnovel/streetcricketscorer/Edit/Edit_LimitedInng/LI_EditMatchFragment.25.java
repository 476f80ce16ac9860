package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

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
 * Run-out entry for a limited-innings match. All match state is read from and written to the
 * shared static LIA instance, not to this fragment.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * Static, so every instance of this fragment works on the same match state.
     */
    public static LimitedInternalActivity LIA = new LimitedInternalActivity();

    Button btn_runout;

    BottomSheetDialog bottomDialog;

    /**
     * btn_runout must be assigned before this is called, or the listener cannot be attached.
     */
    public void runout_clicked(){

        btn_runout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tie state containing "Super Over" routes everything to the tie* fields.
                // Otherwise the normal innings fields are used.
                if(LIA.TieState.contains("Super Over")){

                    // When the super over is not running, the click does nothing and shows no
                    // message, unlike the normal-innings branch.
                    if(LIA.tieInngState.equals("running")){

                        // "-" marks an empty batting slot. The striker is asked for first, and the
                        // return keeps the menu closed until both ends are filled.
                        if((LIA.tieStriker.equals("-")) || (LIA.tieNon_Striker.equals("-"))){
                            Toast.makeText(getContext(),"You have not added Batsmens!!",Toast.LENGTH_SHORT).show();

                            if(LIA.tieStriker.equals("-")){
                                showBatsmenList_dialog("add Striker");
                            }
                            else{
                                showBatsmenList_dialog("add NonStriker");
                            }
                            return;
                        }
                        else if(LIA.tieBowlerState.equals("not added")){
                            Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                            return;
                        }

                        PopupMenu popupMenu = new PopupMenu(getContext(),btn_runout);
                        popupMenu.getMenuInflater().inflate(R.menu.runout_menu,popupMenu.getMenu());

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {

                                switch(menuItem.getItemId()){
                                    case R.id.item_backing:
                                        addRunout_backingUp();
                                        break;

                                    case R.id.item_runout:
                                        showDialog_runout();
                                        break;
                                }
                                // Returning true consumes every menu click, including ids not
                                // matched above.
                                return true;
                            }
                        });
                        popupMenu.show();
                    }
                }
                else{
                    if(LIA.InngState.equals("running")){

                        if((LIA.Striker.equals("-")) || (LIA.Non_Striker.equals("-"))){
                            Toast.makeText(getContext(),"You have not added Batsmens!!",Toast.LENGTH_SHORT).show();

                            if(LIA.Striker.equals("-")){
                                showBatsmenList_dialog("add Striker");
                            }
                            else{
                                showBatsmenList_dialog("add NonStriker");
                            }
                            return;
                        }
                        else if(LIA.BowlerState.equals("not added")){
                            Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                            return;
                        }

                        PopupMenu popupMenu = new PopupMenu(getContext(),btn_runout);
                        popupMenu.getMenuInflater().inflate(R.menu.runout_menu,popupMenu.getMenu());

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {

                                switch(menuItem.getItemId()){
                                    case R.id.item_backing:
                                        addRunout_backingUp();
                                        break;

                                    case R.id.item_runout:
                                        showDialog_runout();
                                        break;
                                }
                                return true;
                            }
                        });
                        popupMenu.show();
                    }
                    else{
                        Toast.makeText(getContext(),"Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Records a backing-up run out of the non-striker. No ball is counted, so "-" is stored in the
     * ball column.
     */
    public void addRunout_backingUp(){

        if(LIA.TieState.contains("Super Over")){

            // The "canChange" flags are reset to "-" once a wicket falls.
            if(LIA.tieStrikerState.equals("canChange")){
                LIA.tieStrikerState = "-";
            }
            if(LIA.tieNonStrikerState.equals("canChange")){
                LIA.tieNonStrikerState="-";
            }

            String lastOutBlwr = LIA.tieNon_Striker;
            // The non-striker must be present in tieBattingPID_arrList. An index of -1 would make
            // the set call below throw.
            int indexB = LIA.tieBattingPID_arrList.indexOf(lastOutBlwr);

            LIA.superOverWickets++;
            LIA.CurrentOverArray_arrList.add("W");

            //to save scoreCard details
            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
            LIA.comStriker_arrList.add("-");
            LIA.comOutBatsmen_arrList.add(lastOutBlwr);
            LIA.comRuns_arrList.add("-");
            LIA.comRuns_circle_arrList.add("W");
            LIA.comBallType_arrList.add("runout");
            LIA.comStatsComm_arrList.add("super over");

            //to save player stats details
            LIA.tieBatsmenOutDetails_arrList.set(indexB,"run out");

            // Clearing the non-striker makes the next run-out click prompt "add NonStriker".
            LIA.tieNon_Striker = "-";

            checkShowSaveData();
        }
        else{   //if normal match inning running

            if(LIA.StrikerState.equals("canChange")){
                LIA.StrikerState = "-";
            }
            if(LIA.NonStrikerState.equals("canChange")){
                LIA.NonStrikerState = "-";
            }

            LIA.LastOutBatsmen = LIA.Non_Striker;
            int indexB = LIA.BattingPID_arrList.indexOf(LIA.LastOutBatsmen);
            int indexBwlr = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);

            LIA.curWickets++;
            LIA.thisOverWkts++;

            LIA.CurrentOverArray_arrList.add("W");

            //to save scoreCard details
            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add(LIA.CurrentBowler);
            LIA.comStriker_arrList.add("-");
            LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
            LIA.comRuns_arrList.add("-");
            LIA.comRuns_circle_arrList.add("W");
            LIA.comBallType_arrList.add("runout");
            LIA.comStatsComm_arrList.add("-");


            // The partnership is recorded before Non_Striker is cleared below, so both partners
            // are still known here.
            LIA.PshipPartners1_arrList.add(LIA.Striker);
            LIA.PshipPartners2_arrList.add(LIA.Non_Striker);
            LIA.PartnershipRuns_arrList.add(""+LIA.curPship_runs);
            LIA.PartnershipBalls_arrList.add(""+LIA.curPship_balls);
            LIA.PartnershipOutDetails_arrList.add("Out");


            //.................to save batsmenDetailsOfCurPartnership during partnership broken...............
            int indexStr = LIA.BattingPID_arrList.indexOf(LIA.Striker);

            LIA.PshipPartners1_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(indexStr));
            LIA.PshipPartners1_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(indexStr));

            LIA.BatsmenPshipRuns_arrList.set(indexStr,"0");
            LIA.BatsmenPshipBalls_arrList.set(indexStr,"0");

            int indexNonStr = LIA.BattingPID_arrList.indexOf(LIA.Non_Striker);

            LIA.PshipPartners2_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(indexNonStr));
            LIA.PshipPartners2_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(indexNonStr));
            LIA.BatsmenPshipRuns_arrList.set(indexNonStr,"0");
            LIA.BatsmenPshipBalls_arrList.set(indexNonStr,"0");



            //to save player stats details
            LIA.curPship_balls=0;
            LIA.curPship_runs=0;

            LIA.BatsmenOutDetails_arrList.set(indexB,"run out");
            LIA.BatsmenOut_byFielder_arrList.set(indexB,LIA.CurrentBowler);
            // The wicket count was already incremented above, so the second wicket stores "2".
            LIA.WicketNo_arrList.set(indexB,""+LIA.curWickets);
            LIA.FallAtScore_arrList.set(indexB,""+LIA.curScore);
            // With 3 overs completed and 4 balls into the current over, this stores "3.4".
            LIA.FallAtOver_arrList.set(indexB,""+LIA.curOversCompleted+"."+LIA.curOverBalls);

            int PID = indexB;
            checkBatsmen_HighestScore(PID);

            LIA.Non_Striker = "-";

            checkShowSaveData();
        }

        // Runs after either branch, so bottomDialog must be non-null.
        bottomDialog.dismiss();
    }

}
