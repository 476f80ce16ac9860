package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Edit.EditPlayerProfieActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

/**
 * Edits the current batsmen of a limited-innings match. All match state is read from LIA. A
 * TieState containing "Super Over" switches every action to the tie* fields instead of the
 * main-innings ones.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * LIA and grpAct are static and built with new here. Every read below goes through these two
     * shared objects.
     */
    public static LimitedInternalActivity LIA = new LimitedInternalActivity();
    public static GroupActivity grpAct = new GroupActivity();

    ImageButton btn_StrikerChange,btn_nonStkChange;


    /* popup menu with Striker change options */
    public void changeStriker_Clicked()
    {
        // Only attaches the listener, so btn_StrikerChange must already be assigned before this is
        // called. The popup itself is built fresh on each click.
        btn_StrikerChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //creating a popup menu
                PopupMenu popup = new PopupMenu(getContext(), btn_StrikerChange);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.edit_batsmen_menu, popup.getMenu());

                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.item_edit:
                                // Edits the profile of whoever currently holds the striker
                                // position, chosen by the Super Over check.
                                Intent intent = new Intent(getContext(), EditPlayerProfieActivity.class);
                                if(LIA.TieState.contains("Super Over"))
                                    intent.putExtra("playerid", LIA.tieStriker);
                                else
                                    intent.putExtra("playerid", LIA.Striker);
                                // The group extras come from grpAct so the profile screen opens in
                                // the same group. "callingFrom" marks that it was opened from a
                                // match.
                                intent.putExtra("groupid", grpAct.grpid);
                                intent.putExtra("grouptype", grpAct.grouptype);
                                intent.putExtra("groupname", grpAct.groupname);
                                intent.putExtra("callingFrom", "fromMatch");
                                //START THE NEXT ACTIVITY WITH THIS ANIMATION
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                getActivity().startActivity(intent);
                                break;
                            case R.id.item_replace:
                                if(LIA.TieState.contains("Super Over"))
                                    showReplaceBatsmenDialog(LIA.tieStriker);
                                else
                                    showReplaceBatsmenDialog(LIA.Striker);
                                break;
                            // Retiring is allowed only while the innings is running, both batsmen
                            // are set (not "-") and a bowler has been added. Otherwise a toast
                            // explains which condition failed.
                            case R.id.item_retired:
                                if(LIA.TieState.contains("Super Over")){
                                    if(LIA.tieInngState.equals("running")){
                                        if(!LIA.tieStriker.equals("-") && (!LIA.tieNon_Striker.equals("-"))) {
                                            if(!LIA.tieBowlerState.equals("not added")) {
                                                checkSave_retired(LIA.tieStriker);
                                            }else{
                                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                            }
                                        }else{
                                            // With a batsman missing, the striker picker is opened
                                            // so the gap can be filled right away.
                                            showBatsmenList_dialog("add Striker");
                                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        Toast.makeText(getContext(), "Inning has been completed!!" +
                                                "\n\nPlease click on 'End Innings/Save Innings' button to Start new Inning!!", Toast.LENGTH_LONG).show();
                                    }

                                }else {
                                    if(LIA.InngState.equals("running")){
                                        if(!LIA.Striker.equals("-") && (!LIA.Non_Striker.equals("-"))) {
                                            if(!LIA.BowlerState.equals("not added")) {
                                                checkSave_retired(LIA.Striker);
                                            }else{
                                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                            }
                                        }else{
                                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                                            showBatsmenList_dialog("add Striker");
                                        }
                                    }else {
                                        Toast.makeText(getContext(), "Inning has been completed!!" +
                                                "\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                break;
                        }
                        // Returns true for every item, including ids not listed above, so the
                        // click is always treated as handled.
                        return true;
                    }
                });
                //displaying the popup
                popup.show();
            }
        });
    }

    /**
     * Same as changeNonStriker's striker counterpart, but every action targets the non-striker.
     * btn_nonStkChange must be assigned before this is called.
     */
    public void changeNonStriker_Clicked()
    {
        btn_nonStkChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //creating a popup menu
                PopupMenu popup = new PopupMenu(getContext(), btn_nonStkChange);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.edit_batsmen_menu, popup.getMenu());


                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.item_edit:
                                Intent intent = new Intent(getContext(), EditPlayerProfieActivity.class);
                                if(LIA.TieState.contains("Super Over"))
                                    intent.putExtra("playerid", LIA.tieNon_Striker);
                                else
                                    intent.putExtra("playerid", LIA.Non_Striker);
                                intent.putExtra("groupid", grpAct.grpid);
                                intent.putExtra("grouptype", grpAct.grouptype);
                                intent.putExtra("groupname", grpAct.groupname);
                                intent.putExtra("callingFrom", "fromMatch");
                                //START THE NEXT ACTIVITY WITH THIS ANIMATION
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                getActivity().startActivity(intent);
                                break;
                            case R.id.item_replace:
                                // During a Super Over the tie non-striker is replaced, never the
                                // main-innings one.
                                if(LIA.TieState.contains("Super Over"))
                                    showReplaceBatsmenDialog(LIA.tieNon_Striker);
                                else
                                    showReplaceBatsmenDialog(LIA.Non_Striker);
                                break;
                            case R.id.item_retired:

                                // The same three checks as for the striker guard retiring the
                                // non-striker, using tie* fields during a Super Over.
                                if(LIA.TieState.contains("Super Over")){
                                    if(LIA.tieInngState.equals("running")){
                                        if(!LIA.tieStriker.equals("-") && (!LIA.tieNon_Striker.equals("-"))) {
                                            if(!LIA.tieBowlerState.equals("not added")) {
                                                checkSave_retired(LIA.tieNon_Striker);
                                            }else{
                                                showBatsmenList_dialog("add NonStriker");
                                                Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                            }
                                        }else{
                                            Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        Toast.makeText(getContext(), "Inning has been completed!!" +
                                                "\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    if(LIA.InngState.equals("running")){
                                        if(!LIA.Striker.equals("-") && (!LIA.Non_Striker.equals("-"))) {
                                            if(!LIA.BowlerState.equals("not added")) {
                                                checkSave_retired(LIA.Non_Striker);
                                            }else{
                                                Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                                showBatsmenList_dialog("add NonStriker");
                                            }
                                        }else{
                                            Toast.makeText(getContext(), "Select Bowler first !!", Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        Toast.makeText(getContext(), "Inning has been completed!!" +
                                                "\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                break;
                        }
                        return true;
                    }
                });
                //displaying the popup
                popup.show();

            }
        });
    }

    /**
     * Takes a batsman off the crease at the given position ("Striker" or otherwise non-striker).
     * It then reopens the matching picker so a replacement can be chosen.
     */
    public void replaceBatsmen(String batsmenPID,String position){

        // clear the batsman's position and remove his latest "normalStats" commentary entry

        int inListAt = LIA.BattingPID_arrList.indexOf(batsmenPID);

        // indexOf gives -1 when the player is not in the batting list. Then neither position is
        // cleared, but the commentary removal and the picker dialog below still run.
        if(inListAt > -1)
        {
            // set as retired out
            if(LIA.FallAtScore_arrList.get(inListAt).equals("retiredOut"))
            {
                // A batsman whose fall-at-score is "retiredOut" keeps his batting entry and is
                // only marked "retired out". Any other batsman is removed from the list entirely.
                LIA.BatsmenOutDetails_arrList.set(inListAt,"retired out");
            }
            else
            {
                removeBatsmenFromList(inListAt);
            }

            // Only the exact string "Striker" clears the striker. Any other position value clears
            // the non-striker.
            if (position.equals("Striker")) {
                LIA.Striker = "-";
                LIA.StrikerState = "not added";
            }
            else {
                LIA.Non_Striker = "-";
                LIA.NonStrikerState = "not added";
            }
        }

        // Walks backwards so a removal at i cannot shift entries not yet checked. The break means
        // only the latest matching entry goes. The eight com lists are parallel, so the same index
        // must be removed from every one of them, or later entries stop lining up.
        for(int i=LIA.comStatsComm_arrList.size()-1;i>=0;i--)
        {
            // An entry matches only if it is a "normalStats" entry whose out batsman is this
            // player. Other ball types for the same player stay.
            if(LIA.comBallType_arrList.get(i).equals("normalStats") &&  LIA.comOutBatsmen_arrList.get(i).equals(batsmenPID))
            {
                LIA.comBalls_arrList.remove(i);
                LIA.comBowler_arrList.remove(i);
                LIA.comStriker_arrList.remove(i);
                LIA.comRuns_arrList.remove(i);
                LIA.comRuns_circle_arrList.remove(i);
                LIA.comBallType_arrList.remove(i);
                LIA.comOutBatsmen_arrList.remove(i);
                LIA.comStatsComm_arrList.remove(i);
                break;
            }
        }

        // Refreshes the now-empty position before opening the picker for the same position.
        if (position.equals("Striker")) {
            displayStrikerDetails();
            showBatsmenList_dialog("add Striker");

        }
        else {
            displayNonStrikerDetails();
            showBatsmenList_dialog("add NonStriker");
        }

    }

}
