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

public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * These are static, so every instance of this fragment reads and changes the same match and
     * group state.
     */
    public static LimitedInternalActivity LIA = new LimitedInternalActivity();
    public static GroupActivity grpAct = new GroupActivity();

    TickerView tv_FI_scoreWkt, tv_SI_scoreWkt, tv_FI_overs, tv_SI_overs;
    TickerView tv_FI_scorewkt_tie, tv_SI_scorewkt_tie, tv_FI_overs_tie, tv_SI_overs_tie;

    TextView tv_AddBowler;
    ImageButton btn_bowlerChange;

    /**
     * Each ticker gets the digit list, so score and over changes scroll through digits.
     */
    public void setTickerAnimation() {
        tv_FI_scoreWkt.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_scoreWkt.setCharacterLists(TickerUtils.provideNumberList());
        tv_FI_overs.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_overs.setCharacterLists(TickerUtils.provideNumberList());

        tv_FI_scorewkt_tie.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_scorewkt_tie.setCharacterLists(TickerUtils.provideNumberList());
        tv_FI_overs_tie.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_overs_tie.setCharacterLists(TickerUtils.provideNumberList());
    }

    public void addBowler_Clicked(){

        tv_AddBowler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In a super over the per-over tallies are never reset here.
                if(!LIA.TieState.contains("Super Over")){
                    // Once the over is complete (for example 6 of 6 balls), the per-over tallies
                    // are cleared before the next bowler is chosen.
                    if(LIA.curOverBalls == LIA.BallsPerOver){
                        LIA.bowlerGivenRuns=0;
                        LIA.curOverBalls=0;
                        LIA.CurrentBowler = "-";
                        LIA.thisOverRuns=0;
                        LIA.thisOverWkts=0;
                        LIA.CanceledBowler="-";
                        LIA.CurrentOverArray_arrList.clear();
                    }
                }

                showBowlerList_dialog();
            }
        });

    }

    public void changeBowler_Clicked(){

        btn_bowlerChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PopupMenu menu = new PopupMenu(getContext(), btn_bowlerChange);
                menu.getMenuInflater().inflate(R.menu.edit_bowler_menu,menu.getMenu());

                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        switch (menuItem.getItemId()){
                            case R.id.item_edit:
                                Intent intent = new Intent(getContext(), EditPlayerProfieActivity.class);
                                // The super over keeps its bowler in tieCurrentBowler, separate
                                // from CurrentBowler.
                                if(LIA.TieState.contains("Super Over"))
                                    intent.putExtra("playerid", LIA.tieCurrentBowler);
                                else
                                    intent.putExtra("playerid", LIA.CurrentBowler);

                                intent.putExtra("groupid", grpAct.grpid);
                                intent.putExtra("grouptype", grpAct.grouptype);
                                intent.putExtra("groupname", grpAct.groupname);

                                intent.putExtra("callingFrom", "fromMatch");
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                getActivity().startActivity(intent);

                                break;
                            case R.id.item_replace:
                                showReplaceBowlerDialog();
                                break;
                            case R.id.item_retired:
                                bowlerRetired();
                                break;
                        }

                        // Every click is reported as handled, including ids that no case matches.
                        return true;
                    }
                });
                menu.show();
            }
        });

    }

    /**
     * Takes the current bowler off, either in the super over or in normal play. The display is
     * refreshed, then the picker opens for a replacement.
     */
    public void bowlerRetired() {

        int k;
        if(LIA.TieState.contains("Super Over")){

            //To remove this current Bowler, This over's previus ball records, which were added from
            //"comStatsobj" of "normalStats" ball type.
            for (k = LIA.comStatsComm_arrList.size() - 1; k >= 0; k--) {

                if (LIA.comBallType_arrList.get(k).equals("normalStats")) {

                    if ( (LIA.comOutBatsmen_arrList.get(k).equals(LIA.tieCurrentBowler)) ) {

                        // The same index is removed from all eight lists to keep them aligned. The
                        // break means only the newest matching entry is removed.
                        LIA.comBalls_arrList.remove(k);
                        LIA.comBowler_arrList.remove(k);
                        LIA.comStriker_arrList.remove(k);
                        LIA.comRuns_arrList.remove(k);
                        LIA.comRuns_circle_arrList.remove(k);
                        LIA.comBallType_arrList.remove(k);
                        LIA.comOutBatsmen_arrList.remove(k);
                        LIA.comStatsComm_arrList.remove(k);
                        break;
                    }
                }
            }

            //If the over is still in progress, it is cancelled for this bowler.
            if(LIA.superOverBalls != LIA.BallsPerOver && !(LIA.CurrentOverArray_arrList.size() == 0)){

                //Over has been canceled
                LIA.tieBowlerState = "over cancelled";
                LIA.tieCanceledBowler = LIA.tieCurrentBowler;

                // The commentary lists must not be empty here, since the last entry is read. The
                // marker is added only if the newest entry is not already this same marker, so
                // retiring bowlers one after another leaves a single marker.
                if ( !(LIA.comBallType_arrList.get(LIA.comBallType_arrList.size()-1).equals("normalStats")) ||
                        !(LIA.comStatsComm_arrList.get(LIA.comStatsComm_arrList.size()-1).equals("Bowler has been changed now")) ) {

                    // One entry goes into each of the eight parallel commentary lists, so an index
                    // still points to the same ball in every list.
                    LIA.comBalls_arrList.add("-");
                    LIA.comBowler_arrList.add("-");
                    LIA.comStriker_arrList.add("-");
                    LIA.comRuns_arrList.add("-");
                    LIA.comRuns_circle_arrList.add("-");
                    LIA.comBallType_arrList.add("normalStats");
                    LIA.comOutBatsmen_arrList.add("-");
                    LIA.comStatsComm_arrList.add("Bowler has been changed now");
                }

            }
            else
                LIA.tieBowlerState = "not added";

            // "-" means no bowler is set.
            LIA.tieCurrentBowler = "-";
        }

        else{

            //To remove this current Bowler, This over's previus ball records, which were added from
            //"comStatsobj" of "normalStats" ball type.
            for (k = LIA.comStatsComm_arrList.size() - 1; k >= 0; k--) {

                if (LIA.comBallType_arrList.get(k).equals("normalStats")) {

                    if ( (LIA.comOutBatsmen_arrList.get(k).equals(LIA.CurrentBowler)) ) {

                        LIA.comBalls_arrList.remove(k);
                        LIA.comBowler_arrList.remove(k);
                        LIA.comStriker_arrList.remove(k);
                        LIA.comRuns_arrList.remove(k);
                        LIA.comRuns_circle_arrList.remove(k);
                        LIA.comBallType_arrList.remove(k);
                        LIA.comOutBatsmen_arrList.remove(k);
                        LIA.comStatsComm_arrList.remove(k);
                        break;
                    }
                }
            }

            //If the over is still in progress, it is cancelled for this bowler.
            if(LIA.curOverBalls != LIA.BallsPerOver && !(LIA.CurrentOverArray_arrList.size() == 0)){

                //Over has been canceled
                LIA.BowlerState = "over cancelled";
                LIA.CanceledBowler = LIA.CurrentBowler;
                if ( !(LIA.comBallType_arrList.get(LIA.comBallType_arrList.size()-1).equals("normalStats")) ||
                        !(LIA.comStatsComm_arrList.get(LIA.comStatsComm_arrList.size()-1).equals("Bowler has been changed now")) ) {

                    LIA.comBalls_arrList.add("-");
                    LIA.comBowler_arrList.add("-");
                    LIA.comStriker_arrList.add("-");
                    LIA.comRuns_arrList.add("-");
                    LIA.comRuns_circle_arrList.add("-");
                    LIA.comBallType_arrList.add("normalStats");
                    LIA.comOutBatsmen_arrList.add("-");
                    LIA.comStatsComm_arrList.add("Bowler has been changed now");
                }

            }
            else
                LIA.BowlerState = "not added";


            //A bowler who has not bowled anything yet is dropped from the bowling list
            int bIndex = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);
            // indexOf gives -1 when the bowler is not in the list, for example when it holds "-".
            if(bIndex > -1){
                float bOv = Float.parseFloat(LIA.BowlerOvers_arrList.get(bIndex));
                int wdes = Integer.parseInt(LIA.BowlerExtrasWide_arrList.get(bIndex));
                int ndes = Integer.parseInt(LIA.BowlerExtrasNoBall_arrList.get(bIndex));

                // The bowler is dropped only if nothing was charged to them. For example, overs
                // "0.0" with 0 wides and 0 no-balls is removed, but "0.0" with 1 wide stays.
                // Non-numeric strings make the parse calls throw.
                if((bOv <= 0.0F) && (wdes == 0) && (ndes == 0)){
                    removeBowlerFromList(bIndex);
                }
            }


            // "-" means no bowler is set. The list dialog below picks the next one.
            LIA.CurrentBowler = "-";

        }

        displayBowlerDetails();
        showBowlerList_dialog();
    }

}
