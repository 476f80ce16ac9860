package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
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
import java.util.ArrayList;
import java.util.List;

import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.BatFirst;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.BatSecond;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.arrList_TeamA_squad;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.arrList_TeamB_squad;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.comBallType_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.comBalls_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.comBowler_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.comOutBatsmen_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.comRuns_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.comRuns_circle_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.comStatsComm_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.comStriker_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.currentInning;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.tieBatsmenBalls_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.tieBatsmenOutDetails_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.tieBatsmenRuns_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.tieBattingIng_arrlist;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.tieInng;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayerBattingStyle;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayerImage;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayerRole;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayername;

public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {
    public static LimitedInternalActivity LIA = new LimitedInternalActivity();

    Button btn_one,btn_zero;
    public static AlertDialog alertSelectPlayer;



    /**
     * Builds and shows the new-batsman picker for the side batting in the current innings or
     * super-over innings. If no player qualifies, the list is empty, but the dialog and its
     * edit-squad link still appear.
     */
    public void showBatsmenList_dialog(String dialogFor){

        List<Players> squad_list = new ArrayList<>();
        // A fresh LimitedInternalActivity is assigned on every call, and the later reads through
        // LIA go through this instance.
        LIA = new LimitedInternalActivity();


        // In a super over the candidate squad belongs to the side batting in the current tie
        // innings, not the side batting in the main innings. Only players absent from
        // tieBattingPID_arrList are offered, so a retired-out player is not offered again in a
        // super over.
        if (LIA.TieState.contains("Super Over")){
            ArrayList <String> tieSquad = new ArrayList<>();

            if (LimitedInternalActivity.tieInng.equals("1st")){
                if (LimitedInternalActivity.tieBatFirstId.equals("Team A"))
                    tieSquad.addAll(arrList_TeamA_squad);
                else tieSquad.addAll(arrList_TeamB_squad);
            } else{
                if (LimitedInternalActivity.tieBatSecondId.equals("Team A"))
                    tieSquad.addAll(arrList_TeamA_squad);
                else tieSquad.addAll(arrList_TeamB_squad);
            }
            for (int i=0;i<tieSquad.size();i++){
                int batPlayerIndex = LimitedInternalActivity.tieBattingPID_arrList.indexOf(tieSquad.get(i));
                if (batPlayerIndex==-1){
                    squad_list.add(new Players(tieSquad.get(i),getPlayername(tieSquad.get(i)),getPlayerRole(tieSquad.get(i)),getPlayerImage(tieSquad.get(i)),"-"));
                }
            }

        } else {

            if (currentInning.equals("1st")){
                // for Bat First team
                if (BatFirst.equals("Team A")){
                    for (int i=0;i<arrList_TeamA_squad.size();i++){
                        // A player is offered if they have not batted yet (index -1), or if their
                        // FallAtScore entry is "retiredOut", which lets a retired batsman come
                        // back. Every other dismissed player is left out.
                        int batPlayerIndex = LimitedInternalActivity.BattingPID_arrList.indexOf(arrList_TeamA_squad.get(i));
                        if (batPlayerIndex==-1){
                            squad_list.add(new Players(arrList_TeamA_squad.get(i),getPlayername(arrList_TeamA_squad.get(i)),getPlayerRole(arrList_TeamA_squad.get(i)),getPlayerImage(arrList_TeamA_squad.get(i)),"-"));
                        } else if (LimitedInternalActivity.FallAtScore_arrList.get(batPlayerIndex).equals("retiredOut")){
                            squad_list.add(new Players(arrList_TeamA_squad.get(i),getPlayername(arrList_TeamA_squad.get(i)),getPlayerRole(arrList_TeamA_squad.get(i)),getPlayerImage(arrList_TeamA_squad.get(i)),"-"));
                        }
                    }
                } else{
                    for (int i=0;i<arrList_TeamB_squad.size();i++){
                        int batPlayerIndex = LimitedInternalActivity.BattingPID_arrList.indexOf(arrList_TeamB_squad.get(i));
                        if (batPlayerIndex==-1){
                            squad_list.add(new Players(arrList_TeamB_squad.get(i),getPlayername(arrList_TeamB_squad.get(i)),getPlayerRole(arrList_TeamB_squad.get(i)),getPlayerImage(arrList_TeamB_squad.get(i)),"-"));
                        } else if (LimitedInternalActivity.FallAtScore_arrList.get(batPlayerIndex).equals("retiredOut")){
                            squad_list.add(new Players(arrList_TeamB_squad.get(i),getPlayername(arrList_TeamB_squad.get(i)),getPlayerRole(arrList_TeamB_squad.get(i)),getPlayerImage(arrList_TeamB_squad.get(i)),"-"));
                        }
                    }
                }

            } else{
                // for Bat second team
                if (BatSecond.equals("Team A")){
                    for (int i=0;i<arrList_TeamA_squad.size();i++){
                        int batPlayerIndex = LimitedInternalActivity.BattingPID_arrList.indexOf(arrList_TeamA_squad.get(i));
                        if (batPlayerIndex==-1){
                            squad_list.add(new Players(arrList_TeamA_squad.get(i),getPlayername(arrList_TeamA_squad.get(i)),getPlayerRole(arrList_TeamA_squad.get(i)),getPlayerImage(arrList_TeamA_squad.get(i)),"-"));
                        } else if (LimitedInternalActivity.FallAtScore_arrList.get(batPlayerIndex).equals("retiredOut")){
                            squad_list.add(new Players(arrList_TeamA_squad.get(i),getPlayername(arrList_TeamA_squad.get(i)),getPlayerRole(arrList_TeamA_squad.get(i)),getPlayerImage(arrList_TeamA_squad.get(i)),"-"));
                        }
                    }
                } else{
                    for (int i=0;i<arrList_TeamB_squad.size();i++){
                        int batPlayerIndex = LimitedInternalActivity.BattingPID_arrList.indexOf(arrList_TeamB_squad.get(i));
                        if (batPlayerIndex==-1){
                            squad_list.add(new Players(arrList_TeamB_squad.get(i),getPlayername(arrList_TeamB_squad.get(i)),getPlayerRole(arrList_TeamB_squad.get(i)),getPlayerImage(arrList_TeamB_squad.get(i)),"-"));
                        } else if (LimitedInternalActivity.FallAtScore_arrList.get(batPlayerIndex).equals("retiredOut")){
                            squad_list.add(new Players(arrList_TeamB_squad.get(i),getPlayername(arrList_TeamB_squad.get(i)),getPlayerRole(arrList_TeamB_squad.get(i)),getPlayerImage(arrList_TeamB_squad.get(i)),"-"));
                        }
                    }
                }

            }
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Inflate the dialog layout
        final View dialog_view = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);

        TextView tv_title = dialog_view.findViewById(R.id.textview);
        SearchView searchView = dialog_view.findViewById(R.id.edittext_search);
        final RecyclerView plistRecyclerView = dialog_view.findViewById(R.id.recycler_plist);
        TextView tv_edit_squad = dialog_view.findViewById(R.id.tv_edit_squad);
        ImageView dialog_imageview = dialog_view.findViewById(R.id.imageview);

        tv_edit_squad.setVisibility(View.VISIBLE);
        tv_title.setText("Select New Batsman");
        dialog_imageview.setImageResource(R.mipmap.batsman);
        dialog_imageview.setVisibility(View.VISIBLE);
        plistRecyclerView.setHasFixedSize(true);
        plistRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        plistRecyclerView.addItemDecoration(new DividerItemDecoration(plistRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // dialogFor is handed to the adapter unchanged. The "add Striker" or "add NonStriker"
        // value that saveSelectedBatsmen expects comes from here.
        final CustomAlertRecyclerAdapter customRecyclerAdapter = new CustomAlertRecyclerAdapter(getActivity(),squad_list,LI_EditMatchFragment.this,"new Batsmen",dialogFor );
        plistRecyclerView.setAdapter(customRecyclerAdapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Nothing extra is done on submit, because the list is already filtered as the
                // text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on every keystroke. Returning false leaves the SearchView's
                // default handling in place.
                customRecyclerAdapter.getFilter().filter(newText);
                return false;
            }
        });

        tv_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // open the squad editor for the batting team
                Intent intent = new Intent(getContext(), EditSquadActivity.class);

                String batting_team = null;
                if (LIA.TieState.contains("Super Over")) {
                    if (LIA.tieInng.equals("1st"))
                        batting_team = LIA.tieBatFirstId;
                    else batting_team = LIA.tieBatSecondId;
                } else {
                    if (LIA.currentInning.equals("1st"))
                        batting_team = LIA.BatFirst;
                    else batting_team = LIA.BatSecond;
                }

                // Any value other than "Team A" is treated as Team B. The team shown in the squad
                // editor must be worked out the same way as the squad list above, so the same
                // player pool is edited.
                if (batting_team.equals("Team A")){

                    intent.putExtra("arrList_edit_squad",LIA.arrList_TeamA_squad);
                    intent.putExtra("edit_captain",LIA.Team_A_Captain);
                    intent.putExtra("edit_keeper",LIA.Team_A_keeper);
                    intent.putExtra("edit_teamname",LIA.Team_A_name);

                    // The opposing squad, captain and keeper go along too, so the editor has both
                    // sides.
                    intent.putExtra("arrList_opp_squad",LIA.arrList_TeamB_squad);
                    intent.putExtra("opp_captain",LIA.Team_B_Captain);
                    intent.putExtra("opp_keeper",LIA.Team_B_keeper);
                    intent.putExtra("opp_teamname",LIA.Team_B_name);

                } else {
                    intent.putExtra("arrList_edit_squad",LIA.arrList_TeamB_squad);
                    intent.putExtra("edit_captain",LIA.Team_B_Captain);
                    intent.putExtra("edit_keeper",LIA.Team_B_keeper);
                    intent.putExtra("edit_teamname",LIA.Team_B_name);

                    intent.putExtra("arrList_opp_squad",LIA.arrList_TeamA_squad);
                    intent.putExtra("opp_captain",LIA.Team_A_Captain);
                    intent.putExtra("opp_keeper",LIA.Team_A_keeper);
                    intent.putExtra("opp_teamname",LIA.Team_A_name);
                }

                intent.putExtra("manage_team",batting_team);
                intent.putExtra("matchid",LIA.MatchId);
                intent.putExtra("match_type",LIA.MatchType);
                // This marks LimitedInternalActivity as the caller for EditSquadActivity. This
                // activity then finishes, so returning relies on the editor.
                intent.putExtra("callingFrom","LimitedInternalActivity");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // The dialog is dismissed before the activity finishes, so the shown window is not
                // left attached to a finishing activity.
                alertSelectPlayer.dismiss();
                getActivity().finish();
            }
        });

        builder.setView(dialog_view);

        // Kept static so saveSelectedBatsmen and the edit-squad handler can close it. Each call
        // replaces it with the newly built dialog.
        alertSelectPlayer = builder.create();
        alertSelectPlayer.show();

    }

    /**
     * Only "add Striker" and "add NonStriker" set a crease position and mark it "canChange". Any
     * other value still records the batsman and the commentary row, but sets neither end.
     */
    public void saveSelectedBatsmen(String player_id,String selectBatsmenFor) {

        String playername = getPlayername(player_id);

        if (LIA.TieState.contains("Super Over")) {

            if (selectBatsmenFor.equals("add Striker")) {
                LIA.tieStriker = player_id;
                LIA.tieStrikerState = "canChange";
            } else if (selectBatsmenFor.equals("add NonStriker")) {
                LIA.tieNon_Striker = player_id;
                LIA.tieNonStrikerState = "canChange";
            }

            // No duplicate check is done here, because the dialog lists only players missing from
            // tieBattingPID_arrList. All five tie lists grow together and must stay the same
            // length.
            LIA.tieBattingPID_arrList.add(player_id);
            tieBattingIng_arrlist.add(tieInng);
            tieBatsmenRuns_arrList.add("0");
            tieBatsmenBalls_arrList.add("0");
            tieBatsmenOutDetails_arrList.add("not out");

            comBalls_arrList.add("-");
            comBowler_arrList.add("-");
            comStriker_arrList.add("-");
            comRuns_arrList.add("-");
            comRuns_circle_arrList.add("-");
            comBallType_arrList.add("normalStats");
            comOutBatsmen_arrList.add(player_id);
            comStatsComm_arrList.add(playername + ", comes to the crease for super over");

        } else{

            if (selectBatsmenFor.equals("add Striker")) {
                LIA.Striker = player_id;
                LIA.StrikerState = "canChange";

            } else if (selectBatsmenFor.equals("add NonStriker")) {
                LIA.Non_Striker = player_id;
                LIA.NonStrikerState = "canChange";
            }

            // A returning retired-out batsman keeps their existing index, and only their out
            // details go back to "not out". Their runs, balls and other entries carry over. A new
            // batsman appends one entry to every per-batsman list, so all those lists stay
            // index-aligned with BattingPID_arrList.
            int batPlayerIndex = LIA.BattingPID_arrList.indexOf(player_id);
            if (batPlayerIndex > -1) {
                LIA.BatsmenOutDetails_arrList.set(batPlayerIndex,"not out");
            } else {
                LIA.BattingPID_arrList.add(player_id);
                LIA.BatsmenRuns_arrList.add("0");
                LIA.BatsmenBallsF_arrList.add("0");
                LIA.BatsmenSR_arrList.add("0.00");
                LIA.Batsmen4s_arrList.add("0");
                LIA.Batsmen6s_arrList.add("0");
                LIA.BatsmenOutDetails_arrList.add("not out");
                LIA.BatsmenOut_byFielder_arrList.add("-");
                LIA.BatsmenOut_byFielder2_arrList.add("-");
                LIA.BatsmenOut_byBowler_arrList.add("-");
                LIA.WicketNo_arrList.add("-");
                LIA.FallAtScore_arrList.add("-");
                LIA.FallAtOver_arrList.add("-");
                LIA.BatsmenPshipRuns_arrList.add("0");
                LIA.BatsmenPshipBalls_arrList.add("0");

                // A new batsman starts at career matches "1", counting this match, with career
                // runs and high score at "0".
                LIA.BatsmenCareerMatches_arrList.add("1");
                LIA.BatsmenCareerRuns_arrList.add("0");
                LIA.BatsmenCareerHS_arrList.add("0");
            }

            // A commentary row is added for both new and returning batsmen. The "-" placeholders
            // and the "normalStats" ball type mark a non-delivery event, and the out-batsman
            // column holds the arriving player id. Every commentary list gets exactly one entry,
            // so they stay aligned.
            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add("-");
            LIA.comStriker_arrList.add("-");
            LIA.comRuns_arrList.add("-");
            LIA.comRuns_circle_arrList.add("-");
            LIA.comBallType_arrList.add("normalStats");
            LIA.comOutBatsmen_arrList.add(player_id);
            LIA.comStatsComm_arrList.add(playername + ", " + getPlayerBattingStyle(player_id) + ", comes to the crease");

        }

        // The undo snapshot is saved before the dialog closes, so it already includes the new
        // batsman.
        saveUndoData_inDatabase();
        alertSelectPlayer.dismiss();

    }


    /**
     * btn_zero must be assigned before this is called, or setting the listener throws a
     * NullPointerException. Zero is recorded as a dot ball off the bat.
     */
    public void zero_Clicked() {
        btn_zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addRuns_toStriker(0, "bat","-");
            }
        });
    }

    /**
     * btn_one must be assigned before this is called. The popup is anchored to it.
     */
    public void one_Clicked(){
        btn_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When setting_byleg is "ON", a single can be scored as a bat run, a bye, a leg
                // bye, or a bat run with the "dec" flag. Otherwise one run always goes to the bat.
                if(LIA.setting_byleg.equals("ON")){

                    PopupMenu popupOneMenu = new PopupMenu(getContext(), btn_one);
                    popupOneMenu.getMenuInflater().inflate(R.menu.btn_one_menu, popupOneMenu.getMenu());
                    popupOneMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            switch (menuItem.getItemId()) {
                                case R.id.item_bat:
                                    addRuns_toStriker(1, "bat","-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(1, "bye","-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(1, "legbye","-");
                                    break;
                                case R.id.item_dec:
                                    addRuns_toStriker(1, "bat","dec");
                                    break;

                                default:
                                    break;
                            }
                            // True is returned for every item, including unknown ones, so the
                            // click is always consumed.
                            return true;
                        }
                    });
                    popupOneMenu.show();
                } else {
                    addRuns_toStriker(1, "bat","-");
                }

            }
        });
    }

}
