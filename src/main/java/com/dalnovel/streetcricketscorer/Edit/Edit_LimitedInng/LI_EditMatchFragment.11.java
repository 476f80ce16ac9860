package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Players;
import com.dalnovel.streetcricketscorer.Edit.EditSquadActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import java.util.ArrayList;
import java.util.List;

public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner { //implements ItemClickListner


    public static LimitedInternalActivity LIA = new LimitedInternalActivity();

    /**
     * Static so that saveSelectedBowler can dismiss the dialog that showBowlerList_dialog created.
     */
    public static AlertDialog alertSelectPlayer;



    /**
     * Shows a searchable list of the players eligible to bowl next, with a link to edit the
     * bowling side's squad.
     */
    public void showBowlerList_dialog(){
       //Adding players to list who are not the current bowler, last over bowler or canceled bowler
        List<Players> arrList = new ArrayList<>();
        // str is also read inside the squad click listener, so it must stay effectively final.
        String str= "Super Over";
        if(LIA.TieState.contains(str)){
            ArrayList<String> tieBowlingPID_arrListb = new ArrayList<>();
            if(LIA.tieInng.equals("1st")){
                // In the first innings the bowling side is the one batting second. In the second
                // innings it is the one batting first.
                if(LIA.tieBatSecondId.equals("Team A")) tieBowlingPID_arrListb.addAll(LIA.arrList_TeamA_squad);
                else tieBowlingPID_arrListb.addAll(LIA.arrList_TeamB_squad);
            }else{
                if(LIA.tieBatFirstId.equals("Team A")) tieBowlingPID_arrListb.addAll(LIA.arrList_TeamA_squad);
                else tieBowlingPID_arrListb.addAll(LIA.arrList_TeamB_squad);
            }
            for(int u=0;u<tieBowlingPID_arrListb.size();u++){
                // In a super over, only the canceled bowler is left out.
                if(!tieBowlingPID_arrListb.get(u).equals(LIA.tieCanceledBowler)){
                    arrList.add(new Players(tieBowlingPID_arrListb.get(u),GroupActivity.getPlayername(tieBowlingPID_arrListb.get(u)),GroupActivity.getPlayerRole(tieBowlingPID_arrListb.get(u)),GroupActivity.getPlayerImage(tieBowlingPID_arrListb.get(u)),"-"));
                }
            }
        }else {
            ArrayList<String> BowlingPID_arrListb = new ArrayList<>();
            if(LIA.currentInning.equals("1st")){
                if(LIA.BatSecond.equals("Team A")) BowlingPID_arrListb.addAll(LIA.arrList_TeamA_squad);
                else BowlingPID_arrListb.addAll(LIA.arrList_TeamB_squad);
            }else{
                if(LIA.BatFirst.equals("Team A")) BowlingPID_arrListb.addAll(LIA.arrList_TeamA_squad);
                else BowlingPID_arrListb.addAll(LIA.arrList_TeamB_squad);
            }
            for(int u=0;u<BowlingPID_arrListb.size();u++){
                // In a normal innings, the last over's bowler, the current bowler and the canceled
                // bowler are left out, so none of them can be picked.
                if(!BowlingPID_arrListb.get(u).equals(LIA.LastOverBowler) && !BowlingPID_arrListb.get(u).equals(LIA.CurrentBowler) && !BowlingPID_arrListb.get(u).equals(LIA.CanceledBowler)){
                    arrList.add(new Players(BowlingPID_arrListb.get(u),GroupActivity.getPlayername(BowlingPID_arrListb.get(u)),GroupActivity.getPlayerRole(BowlingPID_arrListb.get(u)),GroupActivity.getPlayerImage(BowlingPID_arrListb.get(u)),"-"));
                }
            }
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.custom_dialog_plist, null);

        TextView edit_head = (TextView) dialogView.findViewById(R.id.textview);
        SearchView sv_version = dialogView.findViewById(R.id.edittext_search);

        RecyclerView rv_versions = (RecyclerView) dialogView.findViewById(R.id.recycler_plist);
        TextView tv_edit_squad = (TextView) dialogView.findViewById(R.id.tv_edit_squad);
        ImageView iv_edit_image = (ImageView) dialogView.findViewById(R.id.imageview);

        tv_edit_squad.setVisibility(View.VISIBLE);

        edit_head.setText("Select Bowler");
        iv_edit_image.setImageResource(R.mipmap.bowler);
        iv_edit_image.setVisibility(View.VISIBLE);

        rv_versions.setHasFixedSize(true);
        rv_versions.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_versions.addItemDecoration(new DividerItemDecoration(rv_versions.getContext(),DividerItemDecoration.VERTICAL));

        // This fragment receives the item clicks. "new Bowler" tells the adapter which selection
        // this list is for.
        final CustomAlertRecyclerAdapter customAlertPlist = new CustomAlertRecyclerAdapter(getActivity(),arrList,this,"new Bowler", "");
        rv_versions.setAdapter(customAlertPlist);

        sv_version.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The list is filtered on every keystroke. Returning false leaves the SearchView's
                // default handling in place.
                customAlertPlist.getFilter().filter(s);
                return false;
            }
        });

        tv_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String manage_team="";
                Intent i = new Intent(getContext(), EditSquadActivity.class);
                if(LIA.TieState.contains(str)){
                    if(LIA.tieInng.equals("1st")) manage_team = LIA.tieBatSecondId;
                    else manage_team = LIA.tieBatFirstId;
                }else {
                    if(LIA.currentInning.equals("1st")) manage_team = LIA.BatSecond;
                    else manage_team = LIA.BatFirst;
                }
                // Any value other than "Team A" is treated as Team B. The opposing squad is sent
                // as well.
                if(manage_team.equals("Team A")){
                    i.putExtra("arrList_edit_squad", LIA.arrList_TeamA_squad);
                    i.putExtra("edit_captain",LIA.Team_A_Captain);
                    i.putExtra("edit_keeper",LIA.Team_A_keeper);
                    i.putExtra("edit_teamname",LIA.Team_A_name);
                    i.putExtra("arrList_opp_squad", LIA.arrList_TeamB_squad);
                    i.putExtra("opp_captain",LIA.Team_B_Captain);
                    i.putExtra("opp_keeper",LIA.Team_B_keeper);
                    i.putExtra("opp_teamname",LIA.Team_B_name);
                }else{
                    i.putExtra("arrList_edit_squad", LIA.arrList_TeamB_squad);
                    i.putExtra("edit_captain",LIA.Team_B_Captain);
                    i.putExtra("edit_keeper",LIA.Team_B_keeper);
                    i.putExtra("edit_teamname",LIA.Team_B_name);
                    i.putExtra("arrList_opp_squad", LIA.arrList_TeamA_squad);
                    i.putExtra("opp_captain",LIA.Team_A_Captain);
                    i.putExtra("opp_keeper",LIA.Team_A_keeper);
                    i.putExtra("opp_teamname",LIA.Team_A_name);
                }

                i.putExtra("manage_team", manage_team);
                i.putExtra("matchid", LIA.MatchId);
                i.putExtra("match_type", LIA.MatchType);
                i.putExtra("callingFrom", "LimitedInternalActivity");
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                //dismiss alert
                alertSelectPlayer.dismiss();
                // The dialog is dismissed before the host activity is finished so it is not left
                // attached to a closing window. Squad changes are made in EditSquadActivity, so
                // this screen is not kept around.
                getActivity().finish();
            }
        });


        dialogBuilder.setView(dialogView);
        alertSelectPlayer = dialogBuilder.create();

        alertSelectPlayer.show();
    }
    /**
     * Records the chosen bowler and adds a commentary row announcing him, then saves undo data.
     */
    public void saveSelectedBowler(String SelectedBowlerId) {

        // The super over path only records the bowler id in tieBowlingPID_arrList. No per-bowler
        // figures are created or updated here.
        if(LIA.TieState.contains("Super Over")){
            LIA.tieCurrentBowler = SelectedBowlerId;
            LIA.tieBowlingPID_arrList.add(LIA.tieCurrentBowler);
            LIA.tieBowlerState = "canChange";
            String Commtext = GroupActivity.getPlayername(LIA.tieCurrentBowler)+", comes into the attack for super over";

            // Every commentary list gets exactly one entry per event so that one index refers to
            // the same event in all eight lists. The "-" values fill ball, bowler, striker and
            // runs slots that a bowler change does not have.
            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add("-");
            LIA.comStriker_arrList.add("-");
            LIA.comRuns_arrList.add("-");
            LIA.comRuns_circle_arrList.add("-");
            LIA.comBallType_arrList.add("normalStats");
            // For a "normalStats" row, this list holds the incoming bowler's id, not a dismissed
            // batsman.
            LIA.comOutBatsmen_arrList.add(LIA.tieCurrentBowler);
            LIA.comStatsComm_arrList.add(Commtext);
        }else {
            LIA.CurrentBowler = SelectedBowlerId;
            LIA.BowlerState = "canChange";
            String BowlerStat, Commtext;
            //if bowler was in the attack & again came into the attack then show his previous details else add new
            if(LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler)>-1) {
                int u = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);
                // Builds figures in overs-maidens-runs-wickets order from the entries at the
                // shared index, for example "3.2-0-24-1".
                BowlerStat = LIA.BowlerOvers_arrList.get(u) + "-" + LIA.BowlerMaiden_arrList.get(u) + "-" + LIA.BowlerRuns_arrList.get(u) + "-" + LIA.BowlerWickets_arrList.get(u);
                Commtext = GroupActivity.getPlayername(LIA.CurrentBowler) + " [" + BowlerStat + "] is back into the attack";
                LIA.comBalls_arrList.add("-");
                LIA.comBowler_arrList.add("-");
                LIA.comStriker_arrList.add("-");
                LIA.comRuns_arrList.add("-");
                LIA.comRuns_circle_arrList.add("-");
                LIA.comBallType_arrList.add("normalStats");
                LIA.comOutBatsmen_arrList.add(LIA.CurrentBowler);
                LIA.comStatsComm_arrList.add(Commtext);
                displayBowlerDetails();
            }else{
                //adding bowler details to array
                LIA.BowlingPID_arrList.add(LIA.CurrentBowler);
                LIA.BowlerOvers_arrList.add("0.0");
                LIA.BowlerMaiden_arrList.add("0");
                LIA.BowlerRuns_arrList.add("0");
                LIA.BowlerWickets_arrList.add("0");
                LIA.BowlerDot_arrList.add("0");
                LIA.Bowler4s_arrList.add("0");
                LIA.Bowler6s_arrList.add("0");
                LIA.BowlerEconomy_arrList.add("0.00");
                LIA.BowlerExtrasWide_arrList.add("0");
                LIA.BowlerExtrasNoBall_arrList.add("0");
                LIA.BowlerHattrickState_arrList.add("0");
                LIA.BowlerHattrickWicketIds_arrList.add("-");
                // Career matches start at "1" because this match counts as one.
                LIA.BowlerCareerMatches_arrList.add("1");
                LIA.BowlerCareerWickets_arrList.add("0");
                LIA.latestBBI_arrList.add("0/0");
                LIA.BowlerCareerBBI_arrList.add("0/0");
                Commtext = GroupActivity.getPlayername(LIA.CurrentBowler) + ", "+ GroupActivity.getPlayerBowlingStyle(LIA.CurrentBowler) + ", comes into the attack";
                LIA.comBalls_arrList.add("-");
                LIA.comBowler_arrList.add("-");
                LIA.comStriker_arrList.add("-");
                LIA.comRuns_arrList.add("-");
                LIA.comRuns_circle_arrList.add("-");
                LIA.comBallType_arrList.add("normalStats");
                LIA.comOutBatsmen_arrList.add(LIA.CurrentBowler);
                LIA.comStatsComm_arrList.add(Commtext);
            }
        }

        // The undo snapshot is taken only after all lists are updated. This relies on
        // alertSelectPlayer having been created by showBowlerList_dialog.
        saveUndoData_inDatabase();
        alertSelectPlayer.dismiss();
    }

}
