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
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    public static LimitedInternalActivity LIA = new LimitedInternalActivity();
    /**
     * This holds the most recent dialog so the edit-squad click handler can dismiss it. Each call
     * replaces it.
     */
    public static AlertDialog alertSelectPlayer;


    // Shows a dialog that lets the user choose a replacement batsman for a wrongly selected player,
    // with the list of squad players who have not batted yet, a search box and a button that opens the squad editor.
    public void showReplaceBatsmenDialog(final String playerId) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.dialog_replace_player, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);

        final RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_plist);
        TextView tvHeader = (TextView) dialogView.findViewById(R.id.tv_header);
        TextView tvPlayername = (TextView) dialogView.findViewById(R.id.tv_pname);
        final TextView tvBattingRole = (TextView) dialogView.findViewById(R.id.tv_score);
        TextView tvNoBowlers = (TextView) dialogView.findViewById(R.id.tv_nobowler);
        final CircleImageView profile_image = (CircleImageView) dialogView.findViewById(R.id.profile_image);
        SearchView simpleSearchView = (SearchView) dialogView.findViewById(R.id.edittext_search);
        TextView tvEditSquad = (TextView) dialogView.findViewById(R.id.tv_edit_squad);
        ImageView imgView=(ImageView)dialogView.findViewById(R.id.imageview);

        tvHeader.setText("Wrongly selected batsman");
        tvPlayername.setText(GroupActivity.getPlayername(playerId));
        tvNoBowlers.setText("No extra Batsmens found");
        // This stays hidden unless the candidate list turns out empty.
        tvNoBowlers.setVisibility(View.GONE);
        imgView.setImageResource(R.mipmap.batsman);


        final String imgpath = GroupActivity.getPlayerImage(playerId);
        // "default" marks a player without an uploaded picture, so the bundled image is used.
        if(imgpath.equals("default")){
            Picasso.get().load(R.drawable.default_img).into(profile_image);
        }else{
            // Try the cached image first, fall back to a network load on failure
            Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image, new Callback()
            {
                @Override
                public void onSuccess()
                {
                }

                // The offline cache missed, so the image is fetched over the network with the
                // default picture shown while loading.
                @Override
                public void onError(Exception e)
                {
                    Picasso.get()
                            .load(imgpath)
                            .placeholder(R.drawable.default_img)
                            .into(profile_image);
                }
            });
        }

        final List<Players> players = new ArrayList();
        // During a super over, the tie-specific lists and innings fields are used instead of the
        // main-match ones.
        if(LIA.TieState.contains("Super Over")){
            // playerId must already be in tieBattingPID_arrList, because a missing id gives -1 and
            // the get calls below would throw. The runs and balls lists share the same index as
            // the id list.
            int posn = LIA.tieBattingPID_arrList.indexOf(playerId);
            String score = LIA.tieBatsmenRuns_arrList.get(posn) + " (" + LIA.tieBatsmenBalls_arrList.get(posn) + ")";
            tvBattingRole.setText(score);

            List<String> teamplayers = new ArrayList<>();
            // In the first tie innings the tie batting-first side bats. Any id other than "Team A"
            // is treated as Team B.
            if (LIA.tieInng.equals("1st")){
                if (LIA.tieBatFirstId.equals("Team A")){
                    teamplayers.addAll(LIA.arrList_TeamA_squad);
                }else{
                    teamplayers.addAll(LIA.arrList_TeamB_squad);
                }
            }else{
                if (LIA.tieBatSecondId.equals("Team A")){
                    teamplayers.addAll(LIA.arrList_TeamA_squad);
                }else{
                    teamplayers.addAll(LIA.arrList_TeamB_squad);
                }
            }

            // Only squad members absent from the super-over batting list are offered. The replaced
            // player is in that list, so he never appears. Order follows the squad list.
            for(int i = 0; i<teamplayers.size(); i++){
                int position = LIA.tieBattingPID_arrList.indexOf(teamplayers.get(i));
                if(position == -1){
                    Players player = new Players(
                            teamplayers.get(i),
                            GroupActivity.getPlayername(teamplayers.get(i)),
                            GroupActivity.getPlayerRole(teamplayers.get(i)),
                            GroupActivity.getPlayerImage(teamplayers.get(i)),
                            "-");
                    players.add(player);
                }
            }


        }else{

            // playerId must already be in BattingPID_arrList, because a missing id gives -1 and
            // get would throw. Runs and balls-faced lists are read at the same index.
            int posn = LIA.BattingPID_arrList.indexOf(playerId);
            String score = LIA.BatsmenRuns_arrList.get(posn) + " (" + LIA.BatsmenBallsF_arrList.get(posn) + ")";
            tvBattingRole.setText(score);

            List<String> teamplayers = new ArrayList<>();
            // Any BatFirst or BatSecond value other than "Team A" selects Team B's squad.
            if (LIA.currentInning.equals("1st")){
                if (LIA.BatFirst.equals("Team A")){
                    teamplayers.addAll(LIA.arrList_TeamA_squad);
                }else{
                    teamplayers.addAll(LIA.arrList_TeamB_squad);
                }
            }else{
                if (LIA.BatSecond.equals("Team A")){
                    teamplayers.addAll(LIA.arrList_TeamA_squad);
                }else{
                    teamplayers.addAll(LIA.arrList_TeamB_squad);
                }
            }

            // Only squad members who have not yet batted in this match are offered, in squad
            // order. The replaced player is excluded because his id is already in
            // BattingPID_arrList.
            for(int i = 0; i<teamplayers.size(); i++){
                int position = LIA.BattingPID_arrList.indexOf(teamplayers.get(i));
                if(position == -1){
                    Players player = new Players(
                            teamplayers.get(i),
                            GroupActivity.getPlayername(teamplayers.get(i)),
                            GroupActivity.getPlayerRole(teamplayers.get(i)),
                            GroupActivity.getPlayerImage(teamplayers.get(i)),
                            "-");
                    players.add(player);
                }
            }


        }


        // With no candidates the message is shown, and the adapter is still attached with an empty
        // list.
        if (players.size() == 0){
            tvNoBowlers.setVisibility(View.VISIBLE);
        }

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The "replaceBatsmen" mode and the replaced player's id go to the adapter. Item clicks
        // come back to this fragment as the listener.
        final CustomAlertRecyclerAdapter recyclerAdapter = new CustomAlertRecyclerAdapter(getActivity(), players, this, "replaceBatsmen", playerId);
        recyclerView.setAdapter(recyclerAdapter);


        simpleSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit does nothing extra, because filtering already happens as text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The list is filtered on every keystroke. Returning false leaves the SearchView's
                // default handling in place.
                recyclerAdapter.getFilter().filter(newText);
                return false;
            }
        });


        tvEditSquad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), EditSquadActivity.class);

                // This picks the batting side with the same rule as the candidate list, so the
                // squad being edited is the one shown in the dialog.
                String manage_team = "";
                if(LIA.TieState.contains("Super Over")){
                    if(LIA.tieInng.equals("1st")){
                        manage_team = LIA.tieBatFirstId;
                    }else{
                        manage_team = LIA.tieBatSecondId;
                    }
                } else{
                    if (LIA.currentInning.equals("1st")){
                        manage_team = LIA.BatFirst;
                    }else{
                        manage_team = LIA.BatSecond;
                    }
                }

                // The batting side is sent as the edited team and the other side as the
                // opposition.
                if (manage_team.equals("Team A")){
                    intent.putExtra("arrList_edit_squad", LIA.arrList_TeamA_squad);
                    intent.putExtra("edit_captain", LIA.Team_A_Captain);
                    intent.putExtra("edit_keeper", LIA.Team_A_keeper);
                    intent.putExtra("edit_teamname", LIA.Team_A_name);
                    intent.putExtra("arrList_opp_squad", LIA.arrList_TeamB_squad);
                    intent.putExtra("opp_captain", LIA.Team_B_Captain);
                    intent.putExtra("opp_keeper", LIA.Team_B_keeper);
                    intent.putExtra("opp_teamname", LIA.Team_B_name);
                }else{
                    intent.putExtra("arrList_edit_squad", LIA.arrList_TeamB_squad);
                    intent.putExtra("edit_captain", LIA.Team_B_Captain);
                    intent.putExtra("edit_keeper", LIA.Team_B_keeper);
                    intent.putExtra("edit_teamname", LIA.Team_B_name);
                    intent.putExtra("arrList_opp_squad", LIA.arrList_TeamA_squad);
                    intent.putExtra("opp_captain", LIA.Team_A_Captain);
                    intent.putExtra("opp_keeper", LIA.Team_A_keeper);
                    intent.putExtra("opp_teamname", LIA.Team_A_name);
                }

                intent.putExtra("manage_team", manage_team);
                intent.putExtra("matchid", LIA.MatchId);
                intent.putExtra("match_type", LIA.MatchType);
                intent.putExtra("callingFrom", "LimitedInternalActivity");

                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // The dialog is dismissed before the hosting activity finishes, so the dialog
                // window is not left attached to a finished activity.
                alertSelectPlayer.dismiss();
                getActivity().finish();
            }
        });

        builder.setView(dialogView);
        alertSelectPlayer = builder.create();
        alertSelectPlayer.show();
    }

}
