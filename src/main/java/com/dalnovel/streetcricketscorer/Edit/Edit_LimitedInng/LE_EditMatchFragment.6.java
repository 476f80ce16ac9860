package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Players;
import com.dalnovel.streetcricketscorer.Edit.EditPlayerProfieActivity;
import com.dalnovel.streetcricketscorer.Edit.EditSquadActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for editing a limited-overs match in progress. All match state it reads and changes
 * lives in static fields of LimitedExternalActivity. Super-over state is kept in separate "tie"
 * fields, chosen whenever TieState contains "Super Over".
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {


    /**
     * Static references are shared by every instance of this fragment and outlive any single view.
     */
    public static LimitedExternalActivity LEx;
    public static GroupActivity grpAct;
    public static AlertDialog alertSelectPlayer;
    ImageButton btn_StrikerChange, btn_nonStkChange;

    /**
     * The batting row cleared here is always the current Striker's. selectPlayerId is only used to
     * find the commentary entry to drop.
     */
    public void replaceBatsmen(String selectPlayerId, String player) {

        int index = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
        if (index > -1) {
            // A striker whose fall entry is "retiredOut" keeps the batting row, with only the out
            // detail relabelled. Any other striker has the whole row removed.
            if (LimitedExternalActivity.FallAtScore_arrList.get(index).equals("retiredOut")) {
                LimitedExternalActivity.BatsmenOutDetails_arrList.set(index, "retired out");
            } else
                removeBatsmenFromList(index);

            // "-" and "not added" are the empty-slot markers that the retired checks below test
            // for.
            LimitedExternalActivity.Striker = "-";
            LimitedExternalActivity.StrikerState = "not added";
        }

        /*now find the selectPlayerId in the commentary and remove that entry
        */
        int i = LimitedExternalActivity.comStatsComm_arrList.size() - 1;
        // Walks backwards so that only the most recent matching ball is removed, even if the
        // batsman appears more than once. The loop is bounded by comStatsComm_arrList, so every
        // com list must have the same length.
        for (; i >= 0; i--) {
            if (LimitedExternalActivity.comBallType_arrList.get(i).equals("normalStats") && LimitedExternalActivity.comOutBatsmen_arrList.get(i).equals(selectPlayerId)) {
                // All eight commentary lists are parallel and share one index. Each must lose the
                // same position, or later entries would pair with the wrong ball.
                LimitedExternalActivity.comBalls_arrList.remove(i);
                LimitedExternalActivity.comBowler_arrList.remove(i);
                LimitedExternalActivity.comStriker_arrList.remove(i);
                LimitedExternalActivity.comRuns_arrList.remove(i);
                LimitedExternalActivity.comRuns_circle_arrList.remove(i);
                LimitedExternalActivity.comBallType_arrList.remove(i);
                LimitedExternalActivity.comOutBatsmen_arrList.remove(i);
                LimitedExternalActivity.comStatsComm_arrList.remove(i);
                break;//remove only the last appearance of the batsman
            }
        }
        //refresh striker details and ask for a new striker
        displayStrikerDetails();
        // The striker slot is now empty, so the user is prompted straight away for a replacement.
        showOurBatsmenList_dialog("add Striker");
    }
// -------------------------------------------- REPLACE PLAYER ----------------------------------------------------

    public void showReplaceBatsmenDialog(final String player) {
        // Builds a dialog showing the wrongly selected batsman's score. It lists the squad members
        // who have not batted yet, as candidates to take that place.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_replace_player, null);
        AlertDialog.Builder alert_message = new AlertDialog.Builder(getContext());
        alert_message.setView(view);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_plist);
        TextView tv_header = view.findViewById(R.id.tv_header);
        TextView tv_pname = view.findViewById(R.id.tv_pname);
        TextView tv_extra = view.findViewById(R.id.tv_score);
        TextView tv_total_matchbowlers = view.findViewById(R.id.tv_nobowler);
        final CircleImageView circleImageView = view.findViewById(R.id.profile_image);
        SearchView search_playerlist = view.findViewById(R.id.edittext_search);
        TextView textview_edit_squad = view.findViewById(R.id.tv_edit_squad);
        ImageView imageview = view.findViewById(R.id.imageview);


        tv_header.setText("Wrongly selected batsman");
        tv_pname.setText(GroupActivity.getPlayername(player));

        tv_total_matchbowlers.setText("No extra Batsmens found");
        tv_total_matchbowlers.setVisibility(View.GONE);
        imageview.setImageResource(R.mipmap.batsman);

//-------------------- player image----------------------------------------------
        final String imgpath = GroupActivity.getPlayerImage(player);
        // "default" selects the bundled drawable instead of a remote image.
        if (imgpath.equals("default"))
            Picasso.get().load(R.drawable.default_img).into(circleImageView);
        else
            Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE).into(circleImageView, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {

                    Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(circleImageView);
                }
            });
//------------------------------------------------------------------------------
        List<Players> data_playerslist = new ArrayList<>();
        if (LimitedExternalActivity.TieState.contains("Super Over")) {
            // player must be in the tie batting list. Otherwise indexOf gives -1 and get(-1)
            // throws IndexOutOfBoundsException.
            int index = LimitedExternalActivity.tieBattingPID_arrList.indexOf(player);
            tv_extra.setText(LimitedExternalActivity.tieBatsmenRuns_arrList.get(index) + " (" +
                    LimitedExternalActivity.tieBatsmenBalls_arrList.get(index) + ")");
            for (int i = 0; i < LimitedExternalActivity.arrList_our_squad.size(); i++) {
                // A squad member already in the batting list is excluded, so nobody can be picked
                // to bat twice.
                if (LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.arrList_our_squad.get(i)) == -1)
                    data_playerslist.add(new Players(LimitedExternalActivity.arrList_our_squad.get(i), GroupActivity.getPlayername(LimitedExternalActivity.arrList_our_squad.get(i)),
                            GroupActivity.getPlayerRole(LimitedExternalActivity.arrList_our_squad.get(i)), GroupActivity.getPlayerImage(LimitedExternalActivity.arrList_our_squad.get(i)), "-"));
            }
        } else {
            // Same precondition as the super-over branch: player must already be in
            // BattingPID_arrList.
            int index = LimitedExternalActivity.BattingPID_arrList.indexOf(player);
            tv_extra.setText(LimitedExternalActivity.BatsmenRuns_arrList.get(index) + " (" +
                    LimitedExternalActivity.BatsmenBallsF_arrList.get(index) + ")");
            for (int i = 0; i < LimitedExternalActivity.arrList_our_squad.size(); i++) {
                String s = LimitedExternalActivity.arrList_our_squad.get(i);
                if (LimitedExternalActivity.BattingPID_arrList.indexOf(s) == -1)
                    data_playerslist.add(new Players(s, GroupActivity.getPlayername(s), GroupActivity.getPlayerRole(s),
                            GroupActivity.getPlayerImage(s), "-"));
            }
        }
        // The "No extra Batsmens found" text was hidden above and appears only when every squad
        // member has already batted.
        if (data_playerslist.size() == 0) {
            tv_total_matchbowlers.setVisibility(View.VISIBLE);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // This fragment is passed as the click listener, together with the "replaceBatsmen" tag
        // and the id of the player being replaced.
        final CustomAlertRecyclerAdapter recyclerAdapter = new CustomAlertRecyclerAdapter(getActivity(), data_playerslist,
                this, "replaceBatsmen", player);
        recyclerView.setAdapter(recyclerAdapter);

        //used for search in list
        search_playerlist.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on every keystroke. Returning false leaves the SearchView's own handling
                // in place.
                recyclerAdapter.getFilter().filter(s);
                return false;
            }
        });

        //for edit squad
        textview_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent_edit_sqad = new Intent(getContext(), EditSquadActivity.class);
                // "Team A" together with the our_* fields tells the editor that this batting
                // side's squad is the one being changed.
                intent_edit_sqad.putExtra("manage_team", "Team A");

                intent_edit_sqad.putExtra("arrList_edit_squad", LimitedExternalActivity.arrList_our_squad);
                intent_edit_sqad.putExtra("edit_captain", LimitedExternalActivity.our_Captain);
                intent_edit_sqad.putExtra("edit_keeper", LimitedExternalActivity.our_keeper);
                intent_edit_sqad.putExtra("edit_teamname", LimitedExternalActivity.our_teamname);

                intent_edit_sqad.putExtra("opp_teamname", LimitedExternalActivity.ext_teamname);
                // The player count is sent as a String, so the receiver must read it with
                // getStringExtra.
                intent_edit_sqad.putExtra("opp_playerCount", "" + LimitedExternalActivity.ext_plCount);
                intent_edit_sqad.putExtra("matchid", LimitedExternalActivity.MatchId);
                intent_edit_sqad.putExtra("match_type", LimitedExternalActivity.MatchType);
                intent_edit_sqad.putExtra("callingFrom", "LimitedExternalActivity");

                startActivity(intent_edit_sqad);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // The dialog is dismissed before the host activity finishes, so it is not left
                // attached to a closing window.
                alertSelectPlayer.dismiss();
                // The match screen is closed rather than kept on the back stack while the squad is
                // edited.
                getActivity().finish();
            }
        });
        alert_message.setView(view);
        // Kept in a static field so the dialog can be dismissed from outside this method. Each
        // call overwrites the previous reference.
        alertSelectPlayer = alert_message.create();
        alertSelectPlayer.show();
    }

    /**
     * Only attaches the listener. btn_StrikerChange must already be bound to a view, or
     * setOnClickListener throws NullPointerException.
     */
    public void changeStriker_Clicked() {
        btn_StrikerChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PopupMenu popupMenu = new PopupMenu(getContext(), btn_StrikerChange);
                popupMenu.getMenuInflater().inflate(R.menu.edit_batsmen_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.item_edit:
                                final Intent intent_editProfileBatsmen = new Intent(getContext(), EditPlayerProfieActivity.class);
                                // In a super over the profile opened is tieStriker, not the
                                // main-innings striker.
                                if (LimitedExternalActivity.TieState.contains("Super Over"))
                                    intent_editProfileBatsmen.putExtra("playerid", LimitedExternalActivity.tieStriker);
                                else
                                    intent_editProfileBatsmen.putExtra("playerid", LimitedExternalActivity.Striker);
                                intent_editProfileBatsmen.putExtra("groupid", GroupActivity.grpid);
                                intent_editProfileBatsmen.putExtra("grouptype", GroupActivity.grouptype);
                                intent_editProfileBatsmen.putExtra("groupname", GroupActivity.groupname);
                                intent_editProfileBatsmen.putExtra("callingFrom", "fromMatch");
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                getActivity().startActivity(intent_editProfileBatsmen);
                                break;

                            case R.id.item_replace:
                                if (LimitedExternalActivity.TieState.contains("Super Over"))
                                    showReplaceBatsmenDialog(LimitedExternalActivity.tieStriker);
                                else
                                    showReplaceBatsmenDialog(LimitedExternalActivity.Striker);
                                break;
                            case R.id.item_retired:
                                // Retiring is allowed only with an innings running, both batsman
                                // slots filled and a bowler chosen. The checks run in that order,
                                // and the first one that fails shows a message and stops.
                                if (LimitedExternalActivity.TieState.contains("Super Over")) {
                                    if (!LimitedExternalActivity.tieInngState.equals("running")) {
                                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    // Either slot holding "-" means the batsmen are incomplete.
                                    // The user is sent to add a striker instead.
                                    if (LimitedExternalActivity.tieStriker.equals("-") || LimitedExternalActivity.tieNon_Striker.equals("-")) {
                                        //send to batsmen add options
                                        showOurBatsmenList_dialog("add Striker");
                                        Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    if (LimitedExternalActivity.tieBowlerState.equals("not added")) {
                                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    checkSave_retired(LimitedExternalActivity.tieStriker);
                                } else {
                                    if (!LimitedExternalActivity.InngState.equals("running")) {
                                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    if (LimitedExternalActivity.Striker.equals("-") || LimitedExternalActivity.Non_Striker.equals("-")) {
                                        //send to batsmen add options
                                        showOurBatsmenList_dialog("add Striker");
                                        Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    if (LimitedExternalActivity.BowlerState.equals("not added")) {
                                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    checkSave_retired(LimitedExternalActivity.Striker);
                                }
                                break;
                            default:
                                break;
                        }
                        // Returns true for every item, including unknown ones, so the menu click
                        // is always treated as handled.
                        return true;
                    }
                });
                popupMenu.show();
            }

        });
    }

    /**
     * Same menu as the striker button, but it acts on the non-striker slot and asks for a
     * non-striker when prompting for a batsman.
     */
    public void changeNonStriker_Clicked() {
        btn_nonStkChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PopupMenu popupMenu = new PopupMenu(getContext(), btn_nonStkChange);
                popupMenu.getMenuInflater().inflate(R.menu.edit_batsmen_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.item_edit:
                                final Intent intent_editProfileBatsmen = new Intent(getContext(), EditPlayerProfieActivity.class);
                                // In a super over the profile opened is tieNon_Striker, not the
                                // main-innings non-striker.
                                if (LimitedExternalActivity.TieState.contains("Super Over"))
                                    intent_editProfileBatsmen.putExtra("playerid", LimitedExternalActivity.tieNon_Striker);
                                else
                                    intent_editProfileBatsmen.putExtra("playerid", LimitedExternalActivity.Non_Striker);
                                intent_editProfileBatsmen.putExtra("groupid", GroupActivity.grpid);
                                intent_editProfileBatsmen.putExtra("grouptype", GroupActivity.grouptype);
                                intent_editProfileBatsmen.putExtra("groupname", GroupActivity.groupname);
                                intent_editProfileBatsmen.putExtra("callingFrom", "fromMatch");
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                getActivity().startActivity(intent_editProfileBatsmen);
                                break;

                            case R.id.item_replace:
                                if (LimitedExternalActivity.TieState.contains("Super Over"))
                                    showReplaceBatsmenDialog(LimitedExternalActivity.tieNon_Striker);
                                else
                                    showReplaceBatsmenDialog(LimitedExternalActivity.Non_Striker);
                                break;

                            case R.id.item_retired:
                                // The same order of checks as for the striker applies before
                                // checkSave_retired is called for the non-striker.
                                if (LimitedExternalActivity.TieState.contains("Super Over")) {
                                    if (!LimitedExternalActivity.tieInngState.equals("running")) {
                                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    if (LimitedExternalActivity.tieStriker.equals("-") || LimitedExternalActivity.tieNon_Striker.equals("-")) {
                                        Toast.makeText(getContext(), "Select Bowler first !!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    if (LimitedExternalActivity.tieBowlerState.equals("not added")) {
                                        Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                        showOurBatsmenList_dialog("add NonStriker");
                                        break;
                                    }
                                    checkSave_retired(LimitedExternalActivity.tieNon_Striker);
                                } else {
                                    if (!LimitedExternalActivity.InngState.equals("running")) {
                                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    if (LimitedExternalActivity.Striker.equals("-") || LimitedExternalActivity.Non_Striker.equals("-")) {
                                        Toast.makeText(getContext(), "Select Bowler first !!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    if (LimitedExternalActivity.BowlerState.equals("not added")) {
                                        Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                        showOurBatsmenList_dialog("add NonStriker");
                                        break;
                                    }
                                    checkSave_retired(LimitedExternalActivity.Non_Striker);

                                }
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });

                popupMenu.show();
            }

        });
    }

}
