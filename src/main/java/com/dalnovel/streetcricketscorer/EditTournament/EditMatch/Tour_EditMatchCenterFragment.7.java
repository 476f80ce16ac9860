package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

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
import com.dalnovel.streetcricketscorer.EditTournament.EditTournamentTeamProfieActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {


    public static AlertDialog alertSelectPlayer;

    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();

    //Shows a dialog to replace a wrongly selected batsman with a player from the batting squad
    public void showReplaceBatsmenDialog(final String player) {

        final View dialog_view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_replace_player, null); //Creating a view from the dialog_replace_player layout

        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
        builderSingle.setView(dialog_view);
        final RecyclerView rv_plist = (RecyclerView) dialog_view.findViewById(R.WideMenuIds.recycler_plist);
        TextView tvTitle = (TextView) dialog_view.findViewById(R.WideMenuIds.tv_header);
        TextView tvPlayername = (TextView) dialog_view.findViewById(R.WideMenuIds.tv_pname);
        TextView tvBtngScore = (TextView) dialog_view.findViewById(R.WideMenuIds.tv_score);
        TextView tvNopLayers = (TextView) dialog_view.findViewById(R.WideMenuIds.tv_nobowler);
        final CircleImageView circleImageView = (CircleImageView) dialog_view.findViewById(R.WideMenuIds.profile_image);
        final SearchView searchview =  dialog_view.findViewById(R.WideMenuIds.edittext_search);
        TextView tv_tour_name = (TextView) dialog_view.findViewById(R.WideMenuIds.tv_edit_squad);
        ImageView image =  (ImageView) dialog_view.findViewById(R.WideMenuIds.imageview);

        tvTitle.setText("Wrongly selected batsman");
        tvPlayername.setText(TournamentActivity.getPlayername(player));

        tvNopLayers.setText("No extra Batsmens found");
        tvNopLayers.setVisibility(View.GONE);
        image.setImageResource(R.mipmap.batsman);
        final String imgpath = TournamentActivity.getPlayerImage(player);
        // A stored path of "default" loads the bundled image and makes no network request.
        if (imgpath.equals("default")) {
            Picasso.get().load(R.drawable.default_img).into(circleImageView);
        } else {

            // The image is tried from Picasso's cache first; onError retries without the offline
            // policy so a network load can still fill it.
            Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE).into(circleImageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    //Try again online if cache failed
                    Picasso.get()
                            .load(imgpath)
                            .placeholder(R.drawable.default_img)
                            .into(circleImageView);
                }
            });
        }

        List<Players> list_players = new ArrayList<>();

        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            // The player must already be in tieBattingPID_arrList, because indexOf returns -1
            // otherwise and get(-1) throws. The runs and balls lists are read at the same index,
            // so all three lists must stay in step.
            int player_array_index = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(player);
            tvBtngScore.setText(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(player_array_index) + " (" + EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(player_array_index) + ")");
            final ArrayList<String> arrList_squad = new ArrayList<>();

            // Squads are stored by main-match batting order, while the super over may reverse it.
            // The tie team's id is therefore compared with BatFirstId to choose the right squad.
            if(EditTourMatchInningActivity.tieInng.equals("1st"))
            {
                if(EditTourMatchInningActivity.tieBatFirstId.equals(EditTourMatchInningActivity.BatFirstId))
                    arrList_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
                else
                    arrList_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
            }
            else
            {
                if(EditTourMatchInningActivity.tieBatSecondId.equals(EditTourMatchInningActivity.BatFirstId))
                    arrList_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
                else
                    arrList_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
            }

            // Only squad members who have not batted in this super over innings are offered. An
            // empty squad or a fully used squad leaves the list empty.
            for (int i = 0; i < arrList_squad.size(); i++) {
                if (EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(arrList_squad.get(i)) == -1)
                    list_players.add(new Players(arrList_squad.get(i), TournamentActivity.getPlayername(arrList_squad.get(i)), TournamentActivity.getRolePlayer(arrList_squad.get(i)), TournamentActivity.getPlayerImage(arrList_squad.get(i)),"-"));
            }

        }
        else
        {

            // Same parallel-list rule as the super over branch: player must be in
            // BattingPID_arrList, and runs and balls share its index.
            int player_array_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(player);
            tvBtngScore.setText(EditTourMatchInningActivity.BatsmenRuns_arrList.get(player_array_index) + " (" + EditTourMatchInningActivity.BatsmenBallsF_arrList.get(player_array_index) + ")");

            if(EditTourMatchInningActivity.currentInning.equals("1st"))
            {

                // Offers players from the batting squad who have not yet appeared in this innings.
                // Each check is a linear indexOf scan.
                for (int i = 0; i < EditTourMatchInningActivity.arrList_batFirst_squad.size(); i++) {
                    String p = EditTourMatchInningActivity.arrList_batFirst_squad.get(i);
                    if (EditTourMatchInningActivity.BattingPID_arrList.indexOf(p) == -1)
                        list_players.add(new Players(p, TournamentActivity.getPlayername(p), TournamentActivity.getRolePlayer(p), TournamentActivity.getPlayerImage(p),"-"));
                }
            }
            else
            {

                for (int i = 0; i < EditTourMatchInningActivity.arrList_batSec_squad.size(); i++) {
                    String p = EditTourMatchInningActivity.arrList_batSec_squad.get(i);
                    if (EditTourMatchInningActivity.BattingPID_arrList.indexOf(p) == -1)
                        list_players.add(new Players(p, TournamentActivity.getPlayername(p), TournamentActivity.getRolePlayer(p), TournamentActivity.getPlayerImage(p),"-"));
                }
            }

        }

        // The "no extra batsmen" message starts hidden and is shown only when no replacement
        // candidate was found.
        if(list_players.size()==0)
        {
            tvNopLayers.setVisibility(View.VISIBLE);
        }


        rv_plist.setHasFixedSize(true);
        rv_plist.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_plist.addItemDecoration(new DividerItemDecoration(rv_plist.getContext(), DividerItemDecoration.VERTICAL));
        // The adapter gets the "replaceBatsmen" mode and the player being replaced, and reports
        // item clicks back to this fragment.
        final CustomAlertRecyclerAdapter recyclerAdapter = new CustomAlertRecyclerAdapter(getActivity(), list_players, this,"replaceBatsmen",player);
        rv_plist.setAdapter(recyclerAdapter);

        //searchview
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The list is filtered on every keystroke. Returning false leaves the SearchView's
                // own handling in place.
                recyclerAdapter.getFilter().filter(s);
                return false;
            }
        });


        builderSingle.setView(dialog_view);


        // The dialog is kept in a static field so it can be dismissed outside this method, as the
        // squad link below does.
        alertSelectPlayer = builderSingle.create();
        alertSelectPlayer.show();


        //open edit squad
        tv_tour_name.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //pick the id of the team that is batting
                String team_id = "";

                // The team id is chosen by the same inning rules as the squad list, so the squad
                // screen opens for the team whose players were listed.
                if(EditTourMatchInningActivity.TieState.contains("Super Over"))
                    team_id =   EditTourMatchInningActivity.tieInng.equals("1st")?EditTourMatchInningActivity.tieBatFirstId:EditTourMatchInningActivity.tieBatSecondId;
                    //call team id according the current inning on which it is.
                else
                    team_id =   EditTourMatchInningActivity.currentInning.equals("1st")?EditTourMatchInningActivity.BatFirstId:EditTourMatchInningActivity.BatSecondId;

                    Intent sqad_intent = new Intent(getContext(), EditTournamentTeamProfieActivity.class);
                    sqad_intent.putExtra("callTeamid", team_id);
                    sqad_intent.putExtra("callingFrom", "EditMatchInningActivity");
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    startActivity(sqad_intent);

                    // The dialog is closed when the squad screen opens, so it does not remain
                    // showing from before the squad edit.
                    alertSelectPlayer.dismiss();
            }
        });
    }
}
