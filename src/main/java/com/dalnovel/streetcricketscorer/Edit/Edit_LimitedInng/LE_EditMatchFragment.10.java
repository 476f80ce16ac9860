package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.content.Intent;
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
import java.util.ArrayList;
import java.util.List;

import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedExternalActivity.*;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayerBattingStyle;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayerBowlingStyle;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayerId;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayerImage;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayerRole;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayername;

/**
 * Picks our side's next bowler or batsman during a limited-overs edit and records the choice in
 * the shared match state. Every stats list written here is index-aligned with its id list, so each
 * append must hit all of them together.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner{

    public static LimitedExternalActivity LEx;
    /**
     * One static dialog is shared by the bowler and batsman pickers. Whichever was shown last is
     * the one the save methods dismiss.
     */
    public static AlertDialog alertSelectPlayer;

    public void showOurBowlerList_dialog(){
        List<Players> bowlerList = new ArrayList<>();

        // when match in super over...Create bowlers list to select from
        if(TieState.contains("Super Over")){
            for(int i=0; i<arrList_our_squad.size(); i++){
                if(!arrList_our_squad.get(i).equals(tieCanceledBowler)) {
                    bowlerList.add(new Players(arrList_our_squad.get(i),
                            getPlayername(arrList_our_squad.get(i)),
                            getPlayerRole(arrList_our_squad.get(i)),
                            getPlayerImage(arrList_our_squad.get(i)),
                            "-"));
                }
            }
        }
        else {
            for(int i=0; i<arrList_our_squad.size(); i++){

                // leave out last over bowler, current bowler and canceled bowler from list to select new one
                if(!arrList_our_squad.get(i).equals(LastOverBowler) &&
                        !arrList_our_squad.get(i).equals(CurrentBowler) &&
                        !arrList_our_squad.get(i).equals(CanceledBowler)) {
                    bowlerList.add(new Players(arrList_our_squad.get(i),
                            getPlayername(arrList_our_squad.get(i)),
                            getPlayerRole(arrList_our_squad.get(i)),
                            getPlayerImage(arrList_our_squad.get(i)),
                            "-"));
                }
            }
        }

        // pop up showing bowler list
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);
        TextView textView = view.findViewById(R.id.textview);
        SearchView edittext = view.findViewById(R.id.edittext_search);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_plist);
        TextView tv_edit_squad = view.findViewById(R.id.tv_edit_squad);
        ImageView imageView = view.findViewById(R.id.imageview);

        tv_edit_squad.setVisibility(View.VISIBLE);
        textView.setText("Select Bowler");
        imageView.setImageResource(R.mipmap.bowler);
        imageView.setVisibility(View.VISIBLE);


        //initialize recycle adapter and send bowler list to adapter
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // The "new Bowler" tag and empty callingFrom are passed to the adapter along with this
        // fragment as the click listener.
        CustomAlertRecyclerAdapter adapter = new CustomAlertRecyclerAdapter(getActivity(),
                bowlerList,
                this,
                "new Bowler", "");
        recyclerView.setAdapter(adapter);

        // searchview in bowler list dialog pop up
        edittext.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) { return false; }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        //Edit squad at bowler list dialog pop up to edit players
        tv_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing the squad leaves this screen. The dialog is dismissed and the host
                // activity finished, so no selection is saved.
                Intent intent_EditSquad = new Intent(getContext(), EditSquadActivity.class);
                intent_EditSquad.putExtra("manage_team", "Team A");
                intent_EditSquad.putExtra("arrList_edit_squad", arrList_our_squad);
                intent_EditSquad.putExtra("edit_captain", our_Captain);
                intent_EditSquad.putExtra("edit_keeper", our_keeper);
                intent_EditSquad.putExtra("edit_teamname", our_teamname);
                intent_EditSquad.putExtra("opp_teamname", ext_teamname);
                // The opposing player count is sent as a String, not an int.
                intent_EditSquad.putExtra("opp_playerCount", ""+ext_plCount);
                intent_EditSquad.putExtra("matchid", MatchId);
                intent_EditSquad.putExtra("match_type", MatchType);
                intent_EditSquad.putExtra("callingFrom", "LimitedExternalActivity");
                startActivity(intent_EditSquad);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                alertSelectPlayer.dismiss();
                // Finishing after startActivity keeps the transition animation and drops this
                // match screen from the back stack.
                getActivity().finish();
            }
        });

        // create dialog to show bowler list
        builder.setView(view);
        alertSelectPlayer = builder.create();
        alertSelectPlayer.show();
    }
    public void saveSelectedBowler(String bowlerId){

        // if dealing with super over bowlers, else normal match bowler
        if(TieState.contains("Super Over")) {
            // change Super over bowler selected
            tieCurrentBowler = bowlerId;
            // "canChange" marks the newly chosen super-over bowler as still replaceable.
            tieBowlerState = "canChange";
            tieBowlingPID_arrList.add(tieCurrentBowler);

            String recordMessage = getPlayername(tieCurrentBowler) + ", comes into the attack for super over";

            // Every commentary list gets exactly one entry per event so they stay index-aligned.
            // Stats-only entries fill the ball columns with "-" and put the bowler's id in
            // comOutBatsmen_arrList.
            comBalls_arrList.add("-");
            comBowler_arrList.add("-");
            comStriker_arrList.add("-");
            comRuns_arrList.add("-");
            comRuns_circle_arrList.add("-");
            comBallType_arrList.add("normalStats");
            comOutBatsmen_arrList.add(tieCurrentBowler);
            comStatsComm_arrList.add(recordMessage);
        }
        else {

            // update CurrentBowler
            CurrentBowler = bowlerId;
            // "canChange" marks the newly chosen bowler as still replaceable.
            BowlerState = "canChange";

            // save bowler details
            if (BowlingPID_arrList.indexOf(CurrentBowler) > -1) {
                int bowlerIndex = BowlingPID_arrList.indexOf(CurrentBowler);

                // Builds overs-maidens-runs-wickets from the entries at the bowler's index. For
                // example, 2.3 overs, 0 maidens, 18 runs and 1 wicket give "2.3-0-18-1".
                String BowlerStats = BowlerOvers_arrList.get(bowlerIndex)
                                            + "-" + BowlerMaiden_arrList.get(bowlerIndex)
                                            + "-" +BowlerRuns_arrList.get(bowlerIndex)
                                            + "-" + BowlerWickets_arrList.get(bowlerIndex);

                String recordMessage = getPlayername(CurrentBowler) + " [" + BowlerStats + "] is back into the attack";

                // add commentary updates
                comBalls_arrList.add("-");
                comBowler_arrList.add("-");
                comStriker_arrList.add("-");
                comRuns_arrList.add("-");
                comRuns_circle_arrList.add("-");
                comBallType_arrList.add("normalStats");
                comOutBatsmen_arrList.add(CurrentBowler);
                comStatsComm_arrList.add(recordMessage);

                // update current bowler details onto ui
                displayBowlerDetails();
            } else {

                // add bowler details to arraylist
                BowlingPID_arrList.add(CurrentBowler);
                BowlerOvers_arrList.add("0.0");
                BowlerMaiden_arrList.add("0");
                BowlerRuns_arrList.add("0");
                BowlerWickets_arrList.add("0");
                BowlerDot_arrList.add("0");
                Bowler4s_arrList.add("0");
                Bowler6s_arrList.add("0");
                BowlerEconomy_arrList.add("0.00");
                BowlerExtrasWide_arrList.add("0");
                BowlerExtrasNoBall_arrList.add("0");
                BowlerHattrickState_arrList.add("0");
                BowlerHattrickWicketIds_arrList.add("-");

                //career details
                BowlerCareerMatches_arrList.add("1");
                BowlerCareerWickets_arrList.add("0");
                latestBBI_arrList.add("0/0");
                BowlerCareerBBI_arrList.add("0/0");

                String bowlerDetails = getPlayername(CurrentBowler) + ", "
                        + getPlayerBowlingStyle(CurrentBowler) + ", comes into the attack";

                // add commentary updates
                comBalls_arrList.add("-");
                comBowler_arrList.add("-");
                comStriker_arrList.add("-");
                comRuns_arrList.add("-");
                comRuns_circle_arrList.add("-");
                comBallType_arrList.add("normalStats");
                comOutBatsmen_arrList.add(CurrentBowler);
                comStatsComm_arrList.add(bowlerDetails);
            }
        }

        // The undo snapshot is saved only after the bowler and commentary lists are fully updated,
        // so an undo restores a consistent state.
        saveUndoData_inDatabase();
        // Only the bowler path re-checks the opposing batsmen; batsman selection does not call
        // this.
        checkExternalBatsmen();
        // alertSelectPlayer must have been created by a show dialog first, or this dismiss has
        // nothing to act on.
        alertSelectPlayer.dismiss();

    }
    public void showOurBatsmenList_dialog(String callingFrom){

        LEx = new LimitedExternalActivity();

        List<Players> batsmenList = new ArrayList<>();
        if(TieState.contains("Super Over")) {
            // when match in super over...Create batsmen list to select from
            for(int i=0; i<arrList_our_squad.size(); i++){
                if(tieBattingPID_arrList.indexOf(arrList_our_squad.get(i)) == -1) {
                    batsmenList.add(new Players(arrList_our_squad.get(i),
                            getPlayername(arrList_our_squad.get(i)),
                            getPlayerRole(arrList_our_squad.get(i)),
                            getPlayerImage(arrList_our_squad.get(i)),
                            "-"));

                }
            }

        }
        else {
            // Create batsmen list to select from
            for(int i=0; i<arrList_our_squad.size(); i++){

                int currentBatsmenPosition = BattingPID_arrList.indexOf(arrList_our_squad.get(i));
                if(currentBatsmenPosition == -1){
                    // batsmen has not yet went to crease, can go to crease
                    batsmenList.add(new Players(arrList_our_squad.get(i),
                            getPlayername(arrList_our_squad.get(i)),
                            getPlayerRole(arrList_our_squad.get(i)),
                            getPlayerImage(arrList_our_squad.get(i)),
                            "-"));
                }
                else{
                    // A batsman already in the batting list is offered again only if his fall
                    // entry is "retiredOut". Out batsmen and those at the crease stay excluded.
                    if(FallAtScore_arrList.get(currentBatsmenPosition).equals("retiredOut")) {
                        // retired batsmen can come back to the crease
                        batsmenList.add(new Players(arrList_our_squad.get(i),
                                getPlayername(arrList_our_squad.get(i)),
                                getPlayerRole(arrList_our_squad.get(i)),
                                getPlayerImage(arrList_our_squad.get(i)),
                                "-")

                        );
                    }
                }

            }

        }

        // pop up showing batsmen list
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);
        TextView textView = view.findViewById(R.id.textview);
        SearchView edittext = view.findViewById(R.id.edittext_search);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_plist);
        TextView tv_edit_squad = view.findViewById(R.id.tv_edit_squad);
        ImageView imageView = view.findViewById(R.id.imageview);

        tv_edit_squad.setVisibility(View.VISIBLE);
        textView.setText("Select New Batsman");
        imageView.setImageResource(R.mipmap.batsman);
        imageView.setVisibility(View.VISIBLE);


        //initialize recycle adapter and send batsmen list to adapter
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // callingFrom is forwarded so the adapter can report which end the chosen batsman is for.
        CustomAlertRecyclerAdapter adapter = new CustomAlertRecyclerAdapter(getActivity(),
                batsmenList,
                this,
                "new Batsmen", callingFrom);
        recyclerView.setAdapter(adapter);

        // searchview in batsmen list dialog pop up
        edittext.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) { return false; }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        //Edit squad at batsmen list dialog pop up to edit players
        tv_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_EditSquad = new Intent(getContext(), EditSquadActivity.class);
                intent_EditSquad.putExtra("manage_team", "Team A");
                intent_EditSquad.putExtra("arrList_edit_squad", arrList_our_squad);
                intent_EditSquad.putExtra("edit_captain", our_Captain);
                intent_EditSquad.putExtra("edit_keeper", our_keeper);
                intent_EditSquad.putExtra("edit_teamname", our_teamname);
                intent_EditSquad.putExtra("opp_teamname", ext_teamname);
                intent_EditSquad.putExtra("opp_playerCount", ""+ext_plCount);
                intent_EditSquad.putExtra("matchid", MatchId);
                intent_EditSquad.putExtra("match_type", MatchType);
                intent_EditSquad.putExtra("callingFrom", "LimitedExternalActivity");
                startActivity(intent_EditSquad);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                alertSelectPlayer.dismiss();
                getActivity().finish();
            }
        });

        // create dialog to show batsmen list
        builder.setView(view);
        alertSelectPlayer = builder.create();
        alertSelectPlayer.show();
    }
    public void saveSelectedBatsmen(String batsmenId, String strikerType){

        String batsmenName = getPlayername(batsmenId);

        if(TieState.contains("Super Over")) {

            // Any strikerType other than these two values leaves both ends unchanged, but the
            // batsman is still added to the super-over lists.
            if(strikerType.equals("add Striker")){
                tieStriker = batsmenId;
                // "canChange" marks this end's batsman as still replaceable.
                tieStrikerState = "canChange";
            }
            else if(strikerType.equals("add NonStriker")){
                tieNon_Striker = batsmenId;
                tieNonStrikerState = "canChange";
            }

            // Super-over batting lists are kept apart from the main innings lists, and tieInng
            // tags which super-over innings the batsman batted in.
            tieBattingPID_arrList.add(batsmenId);
            tieBattingIng_arrlist.add(tieInng);
            tieBatsmenRuns_arrList.add("0");
            tieBatsmenBalls_arrList.add("0");
            tieBatsmenOutDetails_arrList.add("not out");

            // add commentary updates
            comBalls_arrList.add("-");
            comBowler_arrList.add("-");
            comStriker_arrList.add("-");
            comRuns_arrList.add("-");
            comRuns_circle_arrList.add("-");
            comBallType_arrList.add("normalStats");
            comOutBatsmen_arrList.add(batsmenId);
            comStatsComm_arrList.add(batsmenName + ", comes to the crease for super over");
        }
        else {

            // update Striker or NonStriker
            if(strikerType.equals("add Striker")) {
                Striker = getPlayerId(batsmenName);
                // "canChange" marks this end's batsman as still replaceable.
                StrikerState = "canChange";
            }
            else if(strikerType.equals("add NonStriker")){
                Non_Striker = getPlayerId(batsmenName);
                NonStrikerState = "canChange";
            }

            int batsmenIndex = BattingPID_arrList.indexOf(getPlayerId(batsmenName));
            // A returning retired batsman keeps his earlier runs, balls and other stats. Only his
            // out status is reset, and no new rows are appended.
            if(batsmenIndex > -1){
                // retired batsmen returns to the crease
                BatsmenOutDetails_arrList.set(batsmenIndex, "not out");
            }
            else {
                // A new batsman's lists grow by one entry each at the same index as his id.
                // FallAtScore is "-" until he is out or retires.
                BattingPID_arrList.add(getPlayerId(batsmenName));
                BatsmenRuns_arrList.add("0");
                BatsmenBallsF_arrList.add("0");
                BatsmenSR_arrList.add("0.00");
                Batsmen4s_arrList.add("0");
                Batsmen6s_arrList.add("0");
                BatsmenOutDetails_arrList.add("not out");
                BatsmenOut_byFielder_arrList.add("-");
                BatsmenOut_byFielder2_arrList.add("-");
                BatsmenOut_byBowler_arrList.add("-");
                WicketNo_arrList.add("-");
                FallAtScore_arrList.add("-");
                FallAtOver_arrList.add("-");
                BatsmenPshipRuns_arrList.add("0");
                BatsmenPshipBalls_arrList.add("0");

                //career details
                BatsmenCareerMatches_arrList.add("1");
                BatsmenCareerRuns_arrList.add("0");
                BatsmenCareerHS_arrList.add("0");

            }

            // add commentary updates
            comBalls_arrList.add("-");
            comBowler_arrList.add("-");
            comStriker_arrList.add("-");
            comRuns_arrList.add("-");
            comRuns_circle_arrList.add("-");
            comBallType_arrList.add("normalStats");
            comOutBatsmen_arrList.add(batsmenId);
            comStatsComm_arrList.add(batsmenName + ", " + getPlayerBattingStyle(batsmenId) + ", " + "comes to the crease");

        }

        // The undo snapshot is taken after the batting and commentary lists are updated.
        saveUndoData_inDatabase();
        alertSelectPlayer.dismiss();

    }


}
