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
 * Receives row clicks from CustomAlertRecyclerAdapter for the replace-bowler dialog.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    public static LimitedExternalActivity LEx;

    /**
     * Static so the squad-edit click handler can dismiss it; it holds only the most recently shown
     * dialog.
     */
    public static AlertDialog alertSelectPlayer;

    /**
     * Shows a dialog that lets the user pick a replacement bowler from the squad,
     * with a link that opens the squad editor.
     */
    public void showReplaceBowlerDialog() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_replace_player,null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setView(rootView);

        RecyclerView view_players = rootView.findViewById(R.id.recycler_plist);
        TextView tv_header = rootView.findViewById(R.id.tv_header);
        TextView tv_pname = rootView.findViewById(R.id.tv_pname);
        TextView tv_score = rootView.findViewById(R.id.tv_score);
        TextView tv_nobowler = rootView.findViewById(R.id.tv_nobowler);
        CircleImageView profile_image = rootView.findViewById(R.id.profile_image);
        SearchView edittext_search = rootView.findViewById(R.id.edittext_search);
        TextView tv_edit_squad = rootView.findViewById(R.id.tv_edit_squad);
        ImageView imageView = rootView.findViewById(R.id.imageview);

        tv_header.setText("Select Replaced Bowler");
        tv_nobowler.setText("No extra bowlers found");
        tv_nobowler.setVisibility(View.GONE);

        imageView.setImageResource(R.mipmap.bowler);

        // Final so the Picasso error callback can capture it; both branches assign it.
        final String imgpath;

        List<Players> arrayList=new ArrayList<>();

        // In a super over the list comes from the tie-bowler fields, and only tieCanceledBowler is
        // left out, so the current tie bowler stays selectable.
        if (LimitedExternalActivity.TieState.contains("Super Over")){

            tv_pname.setText(GroupActivity.getPlayername(LimitedExternalActivity.tieCurrentBowler));
            imgpath = GroupActivity.getPlayerImage(LimitedExternalActivity.tieCurrentBowler);
            tv_score.setText("-");

            for (int i =0; i<LimitedExternalActivity.arrList_our_squad.size();i++){
                if (!LimitedExternalActivity.arrList_our_squad.get(i).equals(
                        LimitedExternalActivity.tieCanceledBowler)) {
                    arrayList.add(new Players(
                            LimitedExternalActivity.arrList_our_squad.get(i),
                            GroupActivity.getPlayername(LimitedExternalActivity.arrList_our_squad.get(i)),
                            GroupActivity.getPlayerRole(LimitedExternalActivity.arrList_our_squad.get(i)),
                            GroupActivity.getPlayerImage(LimitedExternalActivity.arrList_our_squad.get(i)),"-"));//score not needed
                }
            }

        }else{

            tv_pname.setText(GroupActivity.getPlayername(LimitedExternalActivity.CurrentBowler));
            imgpath = GroupActivity.getPlayerImage(LimitedExternalActivity.CurrentBowler);

            // CurrentBowler must be present in BowlingPID_arrList; otherwise indexOf returns -1
            // and the get(c) calls below throw.
            int c = LimitedExternalActivity.BowlingPID_arrList.indexOf(LimitedExternalActivity.CurrentBowler);

            // The four bowler lists are parallel and share index c, giving "overs - maidens - runs
            // - wickets", for example "3 - 0 - 24 - 1".
            tv_score.setText(LimitedExternalActivity.BowlerOvers_arrList.get(c)+" - "+LimitedExternalActivity.BowlerMaiden_arrList.get(c)+" - "+
                    LimitedExternalActivity.BowlerRuns_arrList.get(c)+" - "+LimitedExternalActivity.BowlerWickets_arrList.get(c));

            for (int i =0; i<LimitedExternalActivity.arrList_our_squad.size();i++){
                String searchKey = LimitedExternalActivity.arrList_our_squad.get(i);
                // The last over's bowler, the current bowler and the canceled bowler are never
                // offered as replacements.
                if (!searchKey.equals(LimitedExternalActivity.LastOverBowler)
                        && !searchKey.equals(LimitedExternalActivity.CurrentBowler)
                        && !searchKey.equals(LimitedExternalActivity.CanceledBowler))
                    arrayList.add(new Players(searchKey, GroupActivity.getPlayername(searchKey),
                            GroupActivity.getPlayerRole(searchKey), GroupActivity.getPlayerImage(searchKey),"-"));//score not needed
            }

        }

        // "default" means no stored image, so the bundled drawable is shown instead of a URL load.
        if(imgpath.equals("default")) {
            Picasso.get().load(R.drawable.default_img).into(profile_image);
        }else{
            // Tries the local cache only first; if that fails, onError reloads the same path from
            // the network with the default image as placeholder.
            Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profile_image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(Exception ex) {
                            Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(profile_image);
                        }
                    });
        }

        // An empty list still gets an adapter; only the "No extra bowlers found" text becomes
        // visible.
        if (arrayList.size() == 0) tv_nobowler.setVisibility(View.VISIBLE);

        view_players.setHasFixedSize(true);
        view_players.setLayoutManager(new LinearLayoutManager(getContext()));
        view_players.addItemDecoration(new DividerItemDecoration(
                view_players.getContext(), DividerItemDecoration.VERTICAL));

        final CustomAlertRecyclerAdapter recyclerAdapter =
                new CustomAlertRecyclerAdapter(getActivity(),arrayList,this,"replaceBowler","");
        view_players.setAdapter(recyclerAdapter);

        edittext_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke; returning false leaves the SearchView's default
                // handling in place.
                recyclerAdapter.getFilter().filter(newText);
                return false;
            }
        });

        tv_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), EditSquadActivity.class);
                intent.putExtra("manage_team", "Team A");
                intent.putExtra("arrList_edit_squad", LimitedExternalActivity.arrList_our_squad);
                intent.putExtra("edit_captain", LimitedExternalActivity.our_Captain);
                intent.putExtra("edit_keeper", LimitedExternalActivity.our_keeper);
                intent.putExtra("edit_teamname", LimitedExternalActivity.our_teamname);
                intent.putExtra("opp_teamname", LimitedExternalActivity.ext_teamname);
                // The player count is sent as a String extra, not an int.
                intent.putExtra("opp_playerCount", ""+LimitedExternalActivity.ext_plCount);
                intent.putExtra("matchid", LimitedExternalActivity.MatchId);
                intent.putExtra("match_type", LimitedExternalActivity.MatchType);
                intent.putExtra("callingFrom", "LimitedExternalActivity");
                startActivity(intent);
                // The transition override applies to the startActivity call just before it.
                getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);

                // Dismissed before finish so the dialog is not left attached to a finishing
                // activity window.
                alertSelectPlayer.dismiss();
                getActivity().finish();
            }
        });

        dialogBuilder.setView(rootView);
        alertSelectPlayer = dialogBuilder.create();
        alertSelectPlayer.show();

    }

}
