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

/**
 * Fragment that shows the dialog for picking a replacement bowler. It implements the adapter's
 * click listener so a tapped row is reported back here.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner
{
    public static LimitedInternalActivity LIA = new LimitedInternalActivity();
    /**
     * Kept static so the squad-edit click handler can dismiss this dialog.
     */
    public static AlertDialog alertSelectPlayer;

    /**
     * Builds and shows the replace-bowler dialog. During a super over it uses the tie* fields;
     * otherwise it uses the regular innings fields. The bowling side is the team not batting in
     * the current innings.
     */
    public void showReplaceBowlerDialog()
    {
        View alertViewSelectBatsman = LayoutInflater.from(getContext()).inflate(R.layout.dialog_replace_player, null);
        AlertDialog.Builder alertSelectPlayerBuilder = new AlertDialog.Builder(getContext());
        alertSelectPlayerBuilder.setView(alertViewSelectBatsman);
        RecyclerView recicler_list =  alertViewSelectBatsman.findViewById(R.id.recycler_plist);
        TextView tv_header = alertViewSelectBatsman.findViewById(R.id.tv_header);
        TextView tv_pname = alertViewSelectBatsman.findViewById(R.id.tv_pname);
        TextView tv_score = alertViewSelectBatsman.findViewById(R.id.tv_score);
        TextView tv_nobowler = alertViewSelectBatsman.findViewById(R.id.tv_nobowler);
        final CircleImageView profile_image = alertViewSelectBatsman.findViewById(R.id.profile_image);
        SearchView edittext_search = alertViewSelectBatsman.findViewById(R.id.edittext_search);
        TextView tv_edit_squad =  alertViewSelectBatsman.findViewById(R.id.tv_edit_squad);
        ImageView imageview =  alertViewSelectBatsman.findViewById(R.id.imageview);

        tv_header.setText("Select Replaced Bowler");
        tv_nobowler.setText("No extra bowlers found");
        tv_nobowler.setVisibility(View.GONE);
        imageview.setImageResource(R.mipmap.bowler);

        List<Players> replace_bowler_arr = new ArrayList<>();
        final CustomAlertRecyclerAdapter recyclerView_adapter;

        if(LimitedInternalActivity.TieState.contains("Super Over"))
        {
            tv_pname.setText(GroupActivity.getPlayername(LimitedInternalActivity.tieCurrentBowler));
            final String imgpath = GroupActivity.getPlayerImage(LimitedInternalActivity.tieCurrentBowler);
            // "default" marks a player without a stored photo, so the bundled image is used.
            if(imgpath.equals("default"))
                Picasso.get().load(R.drawable.default_img).into(profile_image);
            else
            {
                // Tries the image cache first with no network. Only if that fails does onError
                // fetch from the network, showing the default image meanwhile.
                Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(profile_image);
                    }
                });
            }
            // Super-over bowlers get no figures line, only a dash.
            tv_score.setText("-");
            ArrayList<String> bowling_squad = new ArrayList<>();
            // In the 1st innings the side batting second is fielding, so its squad supplies the
            // bowlers. In the 2nd innings the side that batted first supplies them.
            if (LimitedInternalActivity.tieInng.equals("1st")) {

                if (LimitedInternalActivity.tieBatSecondId.equals("Team A"))
                    bowling_squad.addAll(LimitedInternalActivity.arrList_TeamA_squad);
                else
                    bowling_squad.addAll(LimitedInternalActivity.arrList_TeamB_squad);

            } else {

                if (LimitedInternalActivity.tieBatFirstId.equals("Team A"))
                    bowling_squad.addAll(LimitedInternalActivity.arrList_TeamA_squad);
                else
                    bowling_squad.addAll(LimitedInternalActivity.arrList_TeamB_squad);
            }


            for (int i = 0; i < bowling_squad.size(); i++) {
                // In a super over only the cancelled bowler is excluded, so the current super-over
                // bowler still shows in the list.
                if(!bowling_squad.get(i).equals(LimitedInternalActivity.tieCanceledBowler))
                {
                    Players data = new Players(bowling_squad.get(i),GroupActivity.getPlayername(bowling_squad.get(i)),GroupActivity.getPlayerRole(bowling_squad.get(i)),GroupActivity.getPlayerImage(bowling_squad.get(i)),"-");
                    replace_bowler_arr.add(data);
                }
            }
        }
        else {
            tv_pname.setText(GroupActivity.getPlayername(LimitedInternalActivity.CurrentBowler));

            final String imgpath = GroupActivity.getPlayerImage(LimitedInternalActivity.CurrentBowler);
            if(imgpath.equals("default"))
                Picasso.get().load(R.drawable.default_img).into(profile_image);
            else
            {
                Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(profile_image);
                    }
                });
            }

            // The figure lists are parallel to BowlingPID_arrList, so one index reads all four.
            // The current bowler must already be in BowlingPID_arrList, because indexOf gives -1
            // otherwise and get(-1) throws.
            int index2 = LimitedInternalActivity.BowlingPID_arrList.indexOf(LimitedInternalActivity.CurrentBowler);
            // Figures read overs - maidens - runs - wickets, for example "3.2 - 0 - 24 - 1".
            tv_score.setText(LimitedInternalActivity.BowlerOvers_arrList.get(index2) + " - " + LimitedInternalActivity.BowlerMaiden_arrList.get(index2) + " - " + LimitedInternalActivity.BowlerRuns_arrList.get(index2) + " - " + LimitedInternalActivity.BowlerWickets_arrList.get(index2));
            ArrayList<String> bowling_squad = new ArrayList<>();
            if (LimitedInternalActivity.currentInning.equals("1st")) {
                if (LimitedInternalActivity.BatSecond.equals("Team A"))
                    bowling_squad.addAll(LimitedInternalActivity.arrList_TeamA_squad);
                else
                    bowling_squad.addAll(LimitedInternalActivity.arrList_TeamB_squad);

            } else {
                if (LimitedInternalActivity.BatFirst.equals("Team A"))
                    bowling_squad.addAll(LimitedInternalActivity.arrList_TeamA_squad);
                else
                    bowling_squad.addAll(LimitedInternalActivity.arrList_TeamB_squad);
            }

            for (int i = 0; i < bowling_squad.size(); i++) {
                final String player = bowling_squad.get(i);

                // The last-over bowler, the current bowler and the cancelled bowler are all left
                // out of the choices. A player matching any of them never appears.
                if (!player.equals(LimitedInternalActivity.LastOverBowler) && !player.equals(LimitedInternalActivity.CurrentBowler) && !player.equals(LimitedInternalActivity.CanceledBowler)) {
                    Players data = new Players(bowling_squad.get(i),GroupActivity.getPlayername(bowling_squad.get(i)),GroupActivity.getPlayerRole(bowling_squad.get(i)),GroupActivity.getPlayerImage(bowling_squad.get(i)),"-");
                    replace_bowler_arr.add(data);
                }

            }
        }

        // With nobody eligible, the message is shown and the list stays empty.
        if(replace_bowler_arr.size()==0)
            tv_nobowler.setVisibility(View.VISIBLE);

        recicler_list.setHasFixedSize(true);
        recicler_list.setLayoutManager(new LinearLayoutManager(getContext()));

        //Adding a horizontal line between adapter items
        recicler_list.addItemDecoration(new DividerItemDecoration(recicler_list.getContext(), DividerItemDecoration.VERTICAL));

        // "replaceBowler" tells the shared adapter which dialog it serves. Row taps are sent to
        // this fragment.
        recyclerView_adapter = new CustomAlertRecyclerAdapter(getActivity(),replace_bowler_arr,LI_EditMatchFragment.this,"replaceBowler","");
        recicler_list.setAdapter(recyclerView_adapter);
        //SearchView
        edittext_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on every keystroke. Returning false keeps the SearchView's default
                // handling.
                recyclerView_adapter.getFilter().filter(s);
                return false;
            }
        });
        tv_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent mIntent;
                mIntent = new Intent(LI_EditMatchFragment.this.getContext(),EditSquadActivity.class);
                String manage_team;
                // Picks the same bowling side as the list above, so the squad being edited is the
                // one the replacement comes from.
                if(LIA.TieState.contains("Super Over")){
                    if(LIA.tieInng.equals("1st"))
                        manage_team = LIA.tieBatSecondId;
                    else
                        manage_team = LIA.tieBatFirstId;
                }
                else
                {
                    if(LIA.currentInning.equals("1st"))
                        manage_team = LIA.BatSecond;
                    else
                        manage_team = LIA.BatFirst;
                }

                // Any value other than "Team A" is treated as Team B.
                if(manage_team.equals("Team A"))
                {
                    mIntent.putExtra("arrList_edit_squad",LIA.arrList_TeamA_squad);
                    mIntent.putExtra("edit_captain",LIA.Team_A_Captain);
                    mIntent.putExtra("edit_keeper",LIA.Team_A_keeper);
                    mIntent.putExtra("edit_teamname",LIA.Team_A_name);

                    mIntent.putExtra("arrList_opp_squad", LIA.arrList_TeamB_squad);
                    mIntent.putExtra("opp_captain", LIA.Team_B_Captain);
                    mIntent.putExtra("opp_keeper", LIA.Team_B_keeper);
                    mIntent.putExtra("opp_teamname", LIA.Team_B_name);
                }
                else
                {
                    mIntent.putExtra("arrList_edit_squad",LIA.arrList_TeamB_squad);
                    mIntent.putExtra("edit_captain",LIA.Team_B_Captain);
                    mIntent.putExtra("edit_keeper",LIA.Team_B_keeper);
                    mIntent.putExtra("edit_teamname",LIA.Team_B_name);

                    mIntent.putExtra("arrList_opp_squad",LIA.arrList_TeamA_squad);
                    mIntent.putExtra("opp_captain",LIA.Team_A_Captain);
                    mIntent.putExtra("opp_keeper",LIA.Team_A_keeper);
                    mIntent.putExtra("opp_teamname",LIA.Team_A_name);
                }
                mIntent.putExtra("manage_team",manage_team);
                mIntent.putExtra("matchid",LIA.MatchId);
                mIntent.putExtra("match_type",LIA.MatchType);
                mIntent.putExtra("callingFrom", "LimitedInternalActivity");
                startActivity(mIntent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // The dialog is dismissed before the activity finishes so its window does not
                // outlive the activity.
                alertSelectPlayer.dismiss();
                // The activity is closed because the squad editor takes over. Returning to the
                // match goes through EditSquadActivity using "callingFrom".
                getActivity().finish();
            }
        });
        alertSelectPlayerBuilder.setView(alertViewSelectBatsman);
        alertSelectPlayer = alertSelectPlayerBuilder.create();
        alertSelectPlayer.show();
    }
}
