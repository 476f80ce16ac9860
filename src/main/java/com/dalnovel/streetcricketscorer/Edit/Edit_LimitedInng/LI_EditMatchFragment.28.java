package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner{

    /**
     * Static, so every instance of this fragment reads and writes the same match state.
     */
    public static LimitedInternalActivity LIA = new LimitedInternalActivity();

    Button btn_endInng, btn_saveInng,btn_retired;

    public void retired_clicked(){
        btn_retired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Super Over play keeps its own tie* state, so every check and write in this
                // handler goes to the tie fields when TieState mentions it. Outside a Super Over,
                // retiring is blocked with a message once the inning is no longer running.
                if (LIA.TieState.contains("Super Over")) {
                    if (LIA.tieInngState.equals("running")) {
                        if(!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")){
                            if(!LIA.tieBowlerState.equals("not added")){
                                showDialog_retired();
                            }else{
                                Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            // "-" marks an empty end. The striker end is asked for first, and the
                            // non-striker end only once a striker exists.
                            if(LIA.tieStriker.equals("-")){
                                showBatsmenList_dialog("add Striker");
                            }else{
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                    }
                }else{
                    if (LIA.InngState.equals("running")) {
                        if(!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")){
                            if(!LIA.BowlerState.equals("not added")){
                                showDialog_retired();
                            }else{
                                Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if(LIA.Striker.equals("-")){
                                showBatsmenList_dialog("add Striker");
                            }else{
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                    }else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\n" +
                                "Please click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    /**
     * Holds the player id picked in the retired dialog, or "-" when none is picked.
     */
    String selected_outId = "-";
    public void showDialog_retired(){
        // The selection is cleared every time the dialog opens, so an earlier pick cannot carry
        // over.
        selected_outId = "-";
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_retired,null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        final RelativeLayout RL_batsmen1 = view.findViewById(R.id.RL_batsmen1);
        final RelativeLayout RL_batsmen2 = view.findViewById(R.id.RL_batsmen2);
        final CircleImageView profile_image1 = view.findViewById(R.id.profile_image1);
        final CircleImageView profile_image2 = view.findViewById(R.id.profile_image2);
        TextView tv_batsmen1 = view.findViewById(R.id.tv_batsmen1);
        TextView tv_batsmen2 = view.findViewById(R.id.tv_batsmen2);
        TextView tv_score1 = view.findViewById(R.id.tv_score1);
        TextView tv_score2 = view.findViewById(R.id.tv_score2);
        final Button button_save = view.findViewById(R.id.button_save);
        String image1,image2;
        if (LIA.TieState.contains("Super Over")) {
            tv_batsmen1.setText(GroupActivity.getPlayername(LIA.tieStriker));
            tv_batsmen2.setText(GroupActivity.getPlayername(LIA.tieNon_Striker));
            // The runs and balls lists share indexes with the batting PID list. If the player is
            // missing, the layout's text stays. The "*" marks the batsman as not out.
            for(int i=0;i<LIA.tieBattingPID_arrList.size();i++) {
                if(LIA.tieBattingPID_arrList.get(i).equals(LIA.tieStriker)) {
                    tv_score1.setText("Score  : " +LIA.tieBatsmenRuns_arrList.get(i) +"* (" + LIA.tieBatsmenBalls_arrList.get(i)+')');
                }
            }

            for(int i=0;i<LIA.tieBattingPID_arrList.size();i++) {
                if(LIA.tieBattingPID_arrList.get(i).equals(LIA.tieNon_Striker)) {
                    tv_score2.setText("Score  : " +LIA.tieBatsmenRuns_arrList.get(i) +"* (" + LIA.tieBatsmenBalls_arrList.get(i)+')');
                }
            }

            image1 = GroupActivity.getPlayerImage(LIA.tieStriker);
            image2 = GroupActivity.getPlayerImage(LIA.tieNon_Striker);
        }else{
            tv_batsmen1.setText(GroupActivity.getPlayername(LIA.Striker));
            tv_batsmen2.setText(GroupActivity.getPlayername(LIA.Non_Striker));
            for(int i=0;i<LIA.BattingPID_arrList.size();i++) {
                if(LIA.BattingPID_arrList.get(i).equals(LIA.Striker)) {
                    tv_score1.setText("Score  : " +LIA.BatsmenRuns_arrList.get(i) +"* (" +LIA.BatsmenBallsF_arrList.get(i)+')');
                }
            }

            for(int i=0;i<LIA.BattingPID_arrList.size();i++) {
                if(LIA.BattingPID_arrList.get(i).equals(LIA.Non_Striker)) {
                    tv_score2.setText("Score  : " +LIA.BatsmenRuns_arrList.get(i) +"* (" +LIA.BatsmenBallsF_arrList.get(i)+')');
                }
            }

            image1 = GroupActivity.getPlayerImage(LIA.Striker);
            image2 = GroupActivity.getPlayerImage(LIA.Non_Striker);
        }

        RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
        RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

        // "default" means the bundled image. Otherwise the loader reads from the offline cache
        // first, and only on a miss loads again with its default network policy, showing the
        // placeholder until that load ends.
        if(image1.equals("default")) {
            Picasso.get().load(R.drawable.default_img).into(profile_image1);
        }else{
            final String imgpath = image1;
            Picasso.get().load(image1)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profile_image1, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(imgpath)
                                    .placeholder(R.drawable.default_img)
                                    .into(profile_image1);
                        }
                    });
        }

        if(image2.equals("default")) {
            Picasso.get().load(R.drawable.default_img).into(profile_image2);
        }else{
            final String imgpath = image2;
            Picasso.get().load(image2)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profile_image2, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(imgpath)
                                    .placeholder(R.drawable.default_img)
                                    .into(profile_image2);
                        }
                    });
        }

        RL_batsmen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LIA.TieState.contains("Super Over")) {
                    selected_outId = LIA.tieStriker;
                }else{
                    selected_outId = LIA.Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.selection_border);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);
            }
        });

        RL_batsmen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LIA.TieState.contains("Super Over")) {
                    selected_outId = LIA.tieNon_Striker;
                }else{
                    selected_outId = LIA.Non_Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
                RL_batsmen2.setBackgroundResource(R.drawable.selection_border);
            }
        });

        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.show();

        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "-" means no batsman was tapped, so the dialog stays open until one is chosen.
                if(selected_outId.equals("-")){
                    Toast.makeText(getContext(),"Please select 'Retired out Batsmen'",Toast.LENGTH_SHORT).show();
                }else{
                    checkSave_retired(selected_outId);
                    dialog.dismiss();
                }
            }
        });
    }

    BottomSheetDialog bottomDialog;

    /**
     * Records OutBatsmen as retired out and frees that end. In a Super Over only the out details
     * and commentary change. Otherwise the partnership is closed and the fall-of-wicket data is
     * also updated.
     */
    public void checkSave_retired(String OutBatsmen){
        if (LIA.TieState.contains("Super Over")) {
            // Any end still marked "canChange" is fixed to "-" once a retirement is saved.
            if(LIA.tieStrikerState.equals("canChange")){
                LIA.tieStrikerState ="-";
            }
            if(LIA.tieNonStrikerState.equals("canChange")){
                LIA.tieNonStrikerState ="-";
            }

            // OutBatsmen must be in the batting list, because indexOf returns -1 otherwise and set
            // would then throw.
            int btIndex = LIA.tieBattingPID_arrList.indexOf(OutBatsmen);
            LIA.tieBatsmenOutDetails_arrList.set(btIndex,"retired: out" );

            // Anyone other than the striker is treated as the non-striker, so OutBatsmen must be
            // one of the two batsmen at the crease.
            if(OutBatsmen.equals(LIA.tieStriker)){
                LIA.tieStriker = "-";
            }else{
                LIA.tieNon_Striker = "-";
            }

            // The commentary lists are parallel and indexed together, so every event must add
            // exactly one entry to each list. A retirement has no ball, bowler, striker or runs,
            // so those slots get "-".
            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add("-");
            LIA.comStriker_arrList.add("-");
            LIA.comRuns_arrList.add("-");
            LIA.comRuns_circle_arrList.add("-");
            LIA.comBallType_arrList.add("retired");
            LIA.comOutBatsmen_arrList.add(OutBatsmen);
            LIA.comStatsComm_arrList.add("super over");
            checkShowSaveData();
        }else{
            if(LIA.StrikerState.equals("canChange")){
                LIA.StrikerState ="-";
            }
            if(LIA.NonStrikerState.equals("canChange")){
                LIA.NonStrikerState ="-";
            }
            LIA.LastOutBatsmen = OutBatsmen;

            // A retirement ends the current partnership, so it is recorded as "Not Out" before the
            // crease is changed.
            LIA.PshipPartners1_arrList.add(LIA.Striker);
            LIA.PshipPartners2_arrList.add(LIA.Non_Striker);
            LIA.PartnershipRuns_arrList.add(LIA.curPship_runs+"");
            LIA.PartnershipBalls_arrList.add(LIA.curPship_balls+"");
            LIA.PartnershipOutDetails_arrList.add("Not Out");

            // Each partner's share is copied into the partnership lists before being reset to "0".
            // Swapping these steps would store zeros.
            int btIndex = LIA.BattingPID_arrList.indexOf(LIA.Striker);
            LIA.PshipPartners1_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(btIndex));
            LIA.PshipPartners1_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(btIndex));
            LIA.BatsmenPshipRuns_arrList.set(btIndex,"0");
            LIA.BatsmenPshipBalls_arrList.set(btIndex,"0");

            btIndex = LIA.BattingPID_arrList.indexOf(LIA.Non_Striker);
            LIA.PshipPartners2_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(btIndex));
            LIA.PshipPartners2_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(btIndex));
            LIA.BatsmenPshipRuns_arrList.set(btIndex,"0");
            LIA.BatsmenPshipBalls_arrList.set(btIndex,"0");

            // This reset comes after the totals are stored above, so the next partnership starts
            // from 0 runs and 0 balls.
            LIA.curPship_balls = 0;
            LIA.curPship_runs = 0;

            btIndex = LIA.BattingPID_arrList.indexOf(OutBatsmen);
            LIA.BatsmenOutDetails_arrList.set(btIndex,"retired: out" );
            // The fall-of-wicket slot gets the marker "retiredOut" instead of a score.
            LIA.FallAtScore_arrList.set(btIndex,"retiredOut");
            checkBatsmen_HighestScore(btIndex);

            if(OutBatsmen.equals(LIA.Striker)){
                LIA.Striker = "-";
            }else{
                LIA.Non_Striker = "-";
            }

            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add("-");
            LIA.comStriker_arrList.add("-");
            LIA.comRuns_arrList.add("-");
            LIA.comRuns_circle_arrList.add("-");
            LIA.comBallType_arrList.add("retired");
            LIA.comOutBatsmen_arrList.add(OutBatsmen);
            LIA.comStatsComm_arrList.add("-");
            checkShowSaveData();
        }

        // The bottom sheet may never have been shown, so the dismiss is skipped when it is null.
        if(bottomDialog != null){
            bottomDialog.dismiss();
        }
    }

    public void endInng_clicked(){
        btn_endInng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first innings and Super Over innings can only be declared. A normal second
                // innings offers either declare or abandon.
                if (LIA.currentInning.equals("1st")) {
                    declareInng();
                }else {
                    if (LIA.TieState.contains("Super Over")) {
                        declareInng();
                    }else{
                        PopupMenu popup = new PopupMenu(getContext(), btn_endInng);
                        // Inflating the Popup using xml file
                        popup.getMenuInflater().inflate(R.menu.end_inng_menu, popup.getMenu());

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.item_declare:
                                        declareInng();
                                        break;
                                    case R.id.item_abandone:
                                        abandonInng();
                                        break;
                                }
                                return true;
                            }
                        });
                        popup.show();
                    }
                }
            }
        });
    }

    public void saveInning_Clicked(){
        btn_saveInng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LIA.TieState.contains("Super Over")){
                    // A Super Over is tracked by tieInng, and a normal match by currentInning. A
                    // first innings moves on to the second, and any later inning saves and closes
                    // the match.
                    if(LIA.tieInng.equals("1st")){
                        setSecondInng();
                    }else{
                        save_close_Match();
                    }
                }else{
                    if(LIA.currentInning.equals("1st")){
                        setSecondInng();
                    }else{
                        save_close_Match();
                    }
                }
            }
        });
    }

}
