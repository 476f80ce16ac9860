package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.EditTournament.EditTournamentPlayerProfieActivity;
import com.dalnovel.streetcricketscorer.R;

/**
 * Center-layout fragment whose buttons open edit, replace and retire actions for the two batsmen.
 * Every action reads the tie fields while TieState contains "Super Over", and the normal-inning
 * fields otherwise.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner{

    //these buttons control center layout
    ImageButton btn_StrikerChange,btn_nonStkChange;

    //inning activity holding the current inning state
    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();


    //method to show edit, replace and retired out of Striker Batsman
    public void changeStriker_Clicked(){

        // Calling this again replaces the earlier listener rather than adding a second one.
        btn_StrikerChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //popup menu
                PopupMenu popupMenu=new PopupMenu(getContext(),btn_StrikerChange);
                // A new popup is built on every click. Both buttons share edit_batsmen_menu, so
                // the item ids handled below must exist in that menu.
                popupMenu.getMenuInflater().inflate(R.menu.edit_batsmen_menu,popupMenu.getMenu());

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()){

                            case R.id.item_edit:
                                //open user profile for edit
                                Intent intent1=new Intent(getContext(), EditTournamentPlayerProfieActivity.class);
                                // In a super over the tie striker is edited instead of the
                                // main-inning striker.
                                if(LIA.TieState.contains("Super Over")){
                                    intent1.putExtra("playerid",LIA.tieStriker);
                                }
                                else
                                    intent1.putExtra("playerid",LIA.Striker);
                                // Tells the profile screen it was opened from a match.
                                intent1.putExtra("callingFrom","fromMatch");
                                getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left); //animation for activity transition
                                getActivity().startActivity(intent1);
                                break;

                            case R.id.item_replace:
                                // replace the Batsmen
                                if(LIA.TieState.contains("Super Over"))
                                    showReplaceBatsmenDialog(LIA.tieStriker);
                                else
                                    showReplaceBatsmenDialog(LIA.Striker);

                                break;

                            case R.id.item_retired:

                              // Retiring needs a running inning, both batsman slots filled and a
                              // bowler chosen. Each failed check only shows a message.
                              if(LIA.TieState.contains("Super Over")){ //tie inning running
                                  if(LIA.tieInngState.equals("running")){
                                      // "-" marks an empty batsman slot.
                                      if(!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")) {
                                          if(!LIA.tieBowlerState.equals("not added")) {
                                              //retired striker Batsmen
                                              checkSave_retired(LIA.tieStriker);
                                          }
                                          else{
                                              Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                          }
                                      }
                                      else{
                                          //open Batsmen list dialog
                                          showBatsmenList_dialog("add Striker");
                                          // Showing the add dialog first lets the user fill the
                                          // empty slot straight away.
                                          Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                                      }
                                  }
                                  else{
                                      Toast.makeText(getContext(),"Inning has been completed!!\n\nPlease click on 'End Innings/Save Innings' button to Start new Inning!!",Toast.LENGTH_LONG).show();
                                  }
                              }
                              else{  //normal inning running

                                  // Same checks as the tie branch, applied to the normal-inning
                                  // fields.
                                  if(LIA.InngState.equals("running")){
                                      if(!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")) {
                                          if(!LIA.BowlerState.equals("not added")) {
                                              //retired striker Batsmen
                                              checkSave_retired(LIA.Striker);
                                          }
                                          else{
                                              Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                          }
                                      }
                                      else{
                                          //open Batsmen list dialog
                                          showBatsmenList_dialog("add Striker");
                                          Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                                      }
                                  }
                                  else{
                                      Toast.makeText(getContext(),"Inning has been completed!!\n\nPlease click on 'End Innings/Save Innings' button to Start new Inning!!",Toast.LENGTH_LONG).show();
                                  }
                              }

                                break;
                        }
                        // Every click is reported as handled, including ids not listed in the
                        // switch.
                        return true;
                    }
                });

                popupMenu.show();
            }
        });
    }


    //method to show edit, replace and retired out of Non-Striker Batsman
    public void changeNonStriker_Clicked(){

        // Mirrors the striker handler, but uses the non-striker fields.
        btn_nonStkChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //popup menu
                PopupMenu popupMenu=new PopupMenu(getContext(),btn_nonStkChange);
                popupMenu.getMenuInflater().inflate(R.menu.edit_batsmen_menu,popupMenu.getMenu());

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()){

                            case R.id.item_edit:
                                //open user profile for edit
                                Intent intent1=new Intent(getContext(), EditTournamentPlayerProfieActivity.class);
                                if(LIA.TieState.contains("Super Over")){
                                    intent1.putExtra("playerid",LIA.tieNon_Striker);
                                }
                                else
                                    intent1.putExtra("playerid",LIA.Non_Striker);
                                intent1.putExtra("callingFrom","fromMatch");
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                getActivity().startActivity(intent1);
                                break;

                            case R.id.item_replace:
                                // replace the Batsmen
                                if(LIA.TieState.contains("Super Over")){
                                    showReplaceBatsmenDialog(LIA.tieNon_Striker);
                                }
                                else
                                    showReplaceBatsmenDialog(LIA.Non_Striker);
                                break;

                            case R.id.item_retired:

                                // Retiring the non-striker needs the same three checks as retiring
                                // the striker.
                                if(LIA.TieState.contains("Super Over")){ //tie inning running
                                    if(LIA.tieInngState.equals("running")){
                                        if(!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")) {
                                            if(!LIA.tieBowlerState.equals("not added")) {
                                                //retired Non-striker Batsmen
                                                checkSave_retired(LIA.tieNon_Striker);
                                            }
                                            else{
                                                showBatsmenList_dialog("add NonStriker");
                                                Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        else{
                                            Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    else{
                                        Toast.makeText(getContext(),"Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!",Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else{
                                    // Same checks as the tie branch, applied to the normal-inning
                                    // fields.
                                    if(LIA.InngState.equals("running")) {
                                        if (!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")) {
                                            if (!LIA.BowlerState.equals("not added")) {
                                                //retired Non-striker Batsmen
                                                checkSave_retired(LIA.Non_Striker);
                                            } else {
                                                showBatsmenList_dialog("add NonStriker");
                                                Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    else{
                                        Toast.makeText(getContext(),"Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!",Toast.LENGTH_SHORT).show();
                                    }
                                }

                                break;
                        }
                        return true;
                    }
                });

                popupMenu.show();

            }
        });
    }


    //replaces the current Striker Batsmen
    public void replaceBatsmen(){

        // indexOf gives -1 when Striker is "-" or not in the batting list. In that case the list
        // and Striker stay as they are.
        int indexOfStriker = LIA.BattingPID_arrList.indexOf(LIA.Striker);

        // The id is kept before Striker is reset to "-", because the commentary search below still
        // has to match the outgoing batsman.
        String outStriker = LIA.Striker;

        //if statement is for removing Striker batsmen and setting "-" for Striker name
        if(indexOfStriker > -1 ){ //Striker Batsmen is found
            //Striker Batsmen is replaced and set name to "-"

            if(LIA.FallAtScore_arrList.get(indexOfStriker).equals("retiredOut")){
                // A striker marked "retiredOut" keeps his row so the retirement stays on the
                // scorecard. Any other striker is removed from the lists.
                LIA.BatsmenOutDetails_arrList.set(indexOfStriker,"retired out");
            }
            else
                removeBatsmenFromList(indexOfStriker);

            //set Striker name to '-'
            LIA.Striker="-";
            LIA.StrikerState ="not added";

        }

        // This copies the striker after the reset, so the position holds "-" when a batsman was
        // replaced.
        LIA.BatsmenPos1=LIA.Striker;

        LIA.BatsmenPos2 = LIA.Non_Striker;

        //remove last recent ball stats

        //finding the last 'normalStats' entry whose out batsman is the replaced Striker
        int removeBowlStats = LIA.comStatsComm_arrList.size() - 1;

        // The scan runs from the newest entry backwards. Only the most recent matching entry is
        // removed, and if none matches the loop ends at -1 with nothing removed.
        while (removeBowlStats>=0) {


            // The loop bound comes from comStatsComm_arrList, so every com* list must have the
            // same length for these gets to stay in range.
            if(LIA.comBallType_arrList.get(removeBowlStats).equals("normalStats") && LIA.comOutBatsmen_arrList.get(removeBowlStats).equals(outStriker)){


                //remove that ball's details
                LIA.comBalls_arrList.remove(removeBowlStats);
                // All parallel commentary lists drop the same index, so entry i still describes
                // one ball in every list.
                LIA.comBowler_arrList.remove(removeBowlStats);
                LIA.comStriker_arrList.remove(removeBowlStats);
                LIA.comRuns_arrList.remove(removeBowlStats);
                LIA.comRuns_circle_arrList.remove(removeBowlStats);
                LIA.comBallType_arrList.remove(removeBowlStats);
                LIA.comOutBatsmen_arrList.remove(removeBowlStats);
                LIA.comStatsComm_arrList.remove(removeBowlStats);

                // Stop after the first match so older balls involving this batsman stay.
                break;
            }

            removeBowlStats--;
        }


        //update strike
        displayStrikerDetails();
        // The striker slot is now "-", so the user is asked at once to pick the incoming batsman.
        showBatsmenList_dialog("add Striker");

    }


}
