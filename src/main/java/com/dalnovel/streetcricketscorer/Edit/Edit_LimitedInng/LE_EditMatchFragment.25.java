package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

// Handles the retired-batsman flow, the end-innings and save-innings buttons, and the
// dialog for choosing which batsman retired.
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * This shared reference must be set before any of the click handlers run, since every handler
     * reads match state from it.
     */
    public static LimitedExternalActivity LEx;
    BottomSheetDialog bottomDialog;
    Button btn_retired, btn_endInng, btn_saveInng;

    public void retired_clicked(){
        btn_retired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkExternalBatsmen();
                // During a super over, nothing happens unless the tie innings is running; no
                // completion message is shown.
                if(LEx.TieState.contains("Super Over")){
                    if(LEx.tieInngState.equals("running")){
                        // Retiring a batsman needs both batsmen and a bowler in place.
                        if(!LEx.tieStriker.equals("-") && !LEx.tieNon_Striker.equals("-") && !LEx.tieBowlerState.equals("not added")){
                            showDialog_retired();
                        }
                        else if((LEx.tieStriker.equals("-") || LEx.tieNon_Striker.equals("-"))){
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            // If both batsmen are missing, the striker is asked for first.
                            if(LEx.tieStriker.equals("-")){
                                showOurBatsmenList_dialog("add Striker");
                            } else {
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        }
                        else if(LEx.tieInng.equals("1st") && LEx.tieBatSecondId.equals("External Team")){
                            Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                        }
                        else if(!LEx.tieInng.equals("2nd")){
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }
                        else if(!LEx.tieBatFirstId.equals("External Team")){
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else {
                    if (LEx.InngState.equals("running")) {
                        if (!LEx.Striker.equals("-") && !LEx.Non_Striker.equals("-") && !LEx.BowlerState.equals("not added")) {
                            showDialog_retired();
                        } else if ((LEx.Striker.equals("-") || LEx.Non_Striker.equals("-"))) {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LEx.Striker.equals("-")) {
                                showOurBatsmenList_dialog("add Striker");
                            } else {
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        } else if (LEx.currentInning.equals("1st") && LEx.BatSecond.equals("External Team")) {
                            Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                        } else if (!LEx.currentInning.equals("2nd")) {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        } else if (!LEx.BatFirst.equals("External Team")) {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    String selected_outId = "-";
    public void showDialog_retired(){
        // The selection is cleared on every open, so a choice from an earlier dialog cannot be
        // saved by accident.
        selected_outId = "-";
        // The batting side is the external team when it bats second in the 1st inning's
        // opponent slot or first in the 2nd inning's.
        String teamName;
        if((LEx.currentInning.equals("1st") && LEx.BatSecond.equals("External Team")) || (LEx.currentInning.equals("2nd") && LEx.BatFirst.equals("External Team"))){
            teamName = "External Team";
        } else {
            teamName = "Our Team";
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_retired, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);

        RelativeLayout RL_batsmen1 = view.findViewById(R.id.RL_batsmen1);
        RelativeLayout RL_batsmen2 = view.findViewById(R.id.RL_batsmen2);
        CircleImageView profile_image1 = view.findViewById(R.id.profile_image1);
        CircleImageView profile_image2 = view.findViewById(R.id.profile_image2);
        TextView tv_batsmen1 = view.findViewById(R.id.tv_batsmen1);
        TextView tv_batsmen2 = view.findViewById(R.id.tv_batsmen2);
        TextView tv_score1 = view.findViewById(R.id.tv_score1);
        TextView tv_score2 = view.findViewById(R.id.tv_score2);
        Button button_save = view.findViewById(R.id.button_save);
        LinearLayout layoutOutBatsmen = view.findViewById(R.id.layoutOutBatsmen);

        // Only the external team gets the batsman picker. For our team, the picker layout is
        // hidden.
        if(teamName.equals("External Team")){
            layoutOutBatsmen.setVisibility(View.VISIBLE);
            String imgPath1, imgPath2;
            if(LEx.TieState.contains("Super Over")){
                tv_batsmen1.setText(GroupActivity.getPlayername(LEx.tieStriker));
                tv_batsmen2.setText(GroupActivity.getPlayername(LEx.tieNon_Striker));

                // These loops do not break, so the last matching id wins. If no id matches, the
                // score text keeps its layout value.
                for(int i = 0; i < LEx.tieBattingPID_arrList.size(); i++){
                    if(LEx.tieBattingPID_arrList.get(i).equals(LEx.tieStriker)){
                        // The "*" marks the batsman as not out, e.g. 23 runs off 15 balls shows
                        // "Score  : 23* (15)".
                        tv_score1.setText("Score  : "+LEx.tieBatsmenRuns_arrList.get(i)+"* ("+ LEx.tieBatsmenBalls_arrList.get(i)+")");
                    }
                }
                for(int i = 0; i < LEx.tieBattingPID_arrList.size(); i++){
                    if(LEx.tieBattingPID_arrList.get(i).equals(LEx.tieNon_Striker)){
                        tv_score2.setText("Score  : "+LEx.tieBatsmenRuns_arrList.get(i)+"* ("+ LEx.tieBatsmenBalls_arrList.get(i)+")");
                    }
                }

                imgPath1 = GroupActivity.getPlayerImage(LEx.tieStriker);
                imgPath2 = GroupActivity.getPlayerImage(LEx.tieNon_Striker);
            }
            else {
                tv_batsmen1.setText(GroupActivity.getPlayername(LEx.Striker));
                tv_batsmen2.setText(GroupActivity.getPlayername(LEx.Non_Striker));

                for(int i = 0; i < LEx.BattingPID_arrList.size(); i++){
                    if(LEx.BattingPID_arrList.get(i).equals(LEx.Striker)){
                        tv_score1.setText("Score  : "+LEx.BatsmenRuns_arrList.get(i)+"* ("+ LEx.BatsmenBallsF_arrList.get(i)+")");
                    }
                }
                for(int i = 0; i < LEx.BattingPID_arrList.size(); i++){
                    if(LEx.BattingPID_arrList.get(i).equals(LEx.Non_Striker)){
                        tv_score2.setText("Score  : "+LEx.BatsmenRuns_arrList.get(i)+"* ("+ LEx.BatsmenBallsF_arrList.get(i)+")");
                    }
                }

                imgPath1 = GroupActivity.getPlayerImage(LEx.Striker);
                imgPath2 = GroupActivity.getPlayerImage(LEx.Non_Striker);
            }

            RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
            RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

            // "default" means the player has no stored image, so the bundled drawable is used.
            if (imgPath1.equals("default")) {
                Picasso.get()
                        .load(R.drawable.default_img)
                        .into(profile_image1);
            } else {
                // The image is tried from the local cache first. On a miss, onError reloads it
                // with network allowed and shows the default image meanwhile.
                Picasso.get()
                        .load(imgPath1)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(profile_image1, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get()
                                        .load(imgPath1)
                                        .placeholder(R.drawable.default_img)
                                        .into(profile_image1);
                            }
                        });
            }

            if (imgPath2.equals("default")) {
                Picasso.get()
                        .load(R.drawable.default_img)
                        .into(profile_image2);
            } else {
                Picasso.get()
                        .load(imgPath2)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(profile_image2, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get()
                                        .load(imgPath2)
                                        .placeholder(R.drawable.default_img)
                                        .into(profile_image2);
                            }
                        });
            }
        }
        else {
            layoutOutBatsmen.setVisibility(View.GONE);
        }

        // The batsman id is read when the tile is tapped, not when the dialog opens, and only one
        // tile stays highlighted.
        RL_batsmen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LEx.TieState.contains("Super Over")){
                    selected_outId = LEx.tieStriker;
                } else {
                    selected_outId = LEx.Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.selection_border);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);
            }
        });
        RL_batsmen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LEx.TieState.contains("Super Over")){
                    selected_outId = LEx.tieNon_Striker;
                } else {
                    selected_outId = LEx.Non_Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
                RL_batsmen2.setBackgroundResource(R.drawable.selection_border);
            }
        });

        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();

        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "-" means no batsman was chosen, so saving is refused and the dialog stays open.
                if(selected_outId.equals("-")){
                    Toast.makeText(getContext(), "Please select 'Retired out Batsmen'", Toast.LENGTH_SHORT).show();
                }
                else{
                    checkSave_retired(selected_outId);
                    dialog.dismiss();
                }
            }
        });
    }

    public void checkSave_retired(String outId){

        if(LEx.TieState.contains("Super Over")){
            // A "canChange" state on either batsman is reset to "-" once someone retires.
            if(LEx.tieStrikerState.equals("canChange")){
                LEx.tieStrikerState = "-";
            }
            if(LEx.tieNonStrikerState.equals("canChange")){
                LEx.tieNonStrikerState = "-";
            }

            // outId must be present in tieBattingPID_arrList; indexOf returns -1 for an unknown
            // id, and set(-1, ...) throws.
            int position = LEx.tieBattingPID_arrList.indexOf(outId);
            LEx.tieBatsmenOutDetails_arrList.set(position, "retired: out");

            // Any outId other than the striker clears the non-striker. Callers therefore pass only
            // one of the two current batsmen.
            if(outId.equals(LEx.tieStriker)){
                LEx.tieStriker = "-";
            } else {
                LEx.tieNon_Striker = "-";
            }

            // Every commentary list gets exactly one entry per event, so index i means the same
            // ball across all com*_arrList lists. A retirement adds "-" for the ball fields and
            // "retired" as its type.
            LEx.comBalls_arrList.add("-");
            LEx.comBowler_arrList.add("-");
            LEx.comStriker_arrList.add("-");
            LEx.comRuns_arrList.add("-");
            LEx.comRuns_circle_arrList.add("-");
            LEx.comBallType_arrList.add("retired");
            LEx.comOutBatsmen_arrList.add(outId);
            // The stats column marks this entry as a super-over event, where the regular innings
            // writes "-".
            LEx.comStatsComm_arrList.add("super over");
            checkShowSaveData();
        }
        else {
            if (LEx.StrikerState.equals("canChange")) {
                LEx.StrikerState = "-";
            }
            if (LEx.NonStrikerState.equals("canChange")) {
                LEx.NonStrikerState = "-";
            }

            LEx.LastOutBatsmen = outId;
            // A retirement closes the current partnership, so it is recorded while Striker and
            // Non_Striker still hold the pair; clearing the retired batsman further down must come
            // after this.
            LEx.PshipPartners1_arrList.add(LEx.Striker);
            LEx.PshipPartners2_arrList.add(LEx.Non_Striker);
            LEx.PartnershipRuns_arrList.add("" + LEx.curPship_runs);
            LEx.PartnershipBalls_arrList.add("" + LEx.curPship_balls);
            // The closed partnership is logged as "Not Out", because it ended by retirement and
            // not by a dismissal.
            LEx.PartnershipOutDetails_arrList.add("Not Out");
            // Each batsman's partnership share is copied into the partnership lists before being
            // reset to "0", so these reads must come before the set calls below.
            int position1 = LEx.BattingPID_arrList.indexOf(LEx.Striker);
            LEx.PshipPartners1_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(position1));
            LEx.PshipPartners1_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(position1));
            LEx.BatsmenPshipRuns_arrList.set(position1, "0");
            LEx.BatsmenPshipBalls_arrList.set(position1, "0");
            int position2 = LEx.BattingPID_arrList.indexOf(LEx.Non_Striker);
            LEx.PshipPartners2_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(position2));
            LEx.PshipPartners2_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(position2));
            LEx.BatsmenPshipRuns_arrList.set(position2, "0");
            LEx.BatsmenPshipBalls_arrList.set(position2, "0");
            LEx.curPship_balls = 0;
            LEx.curPship_runs = 0;

            // outId must be present in BattingPID_arrList, for the same reason as the index
            // lookups above.
            int position = LEx.BattingPID_arrList.indexOf(outId);
            LEx.BatsmenOutDetails_arrList.set(position, "retired: out");
            LEx.FallAtScore_arrList.set(position, "retiredOut");

            checkBatsmen_HighestScore(position);

            if(outId.equals(LEx.Striker)){
                LEx.Striker = "-";
            } else {
                LEx.Non_Striker = "-";
            }

            LEx.comBalls_arrList.add("-");
            LEx.comBowler_arrList.add("-");
            LEx.comStriker_arrList.add("-");
            LEx.comRuns_arrList.add("-");
            LEx.comRuns_circle_arrList.add("-");
            LEx.comBallType_arrList.add("retired");
            LEx.comOutBatsmen_arrList.add(outId);
            LEx.comStatsComm_arrList.add("-");
            checkShowSaveData();
        }
        // bottomDialog is null until it has been created, so the dismiss is guarded.
        if(bottomDialog != null){
            bottomDialog.dismiss();
        }
    }

    public void endInng_clicked(){
        btn_endInng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first innings and super overs are declared directly. Only a regular second
                // innings offers the choice between abandoning and declaring.
                if(LEx.currentInning.equals("1st")){
                    declareInng();
                }
                else if(LEx.TieState.contains("Super Over")){
                    declareInng();
                }
                else {

                    PopupMenu popupMenu = new PopupMenu(getContext(), btn_endInng);
                    popupMenu.getMenuInflater().inflate(R.menu.end_inng_menu, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int id = item.getItemId();
                            switch (id)
                            {
                                case R.id.item_abandone:
                                    abandonInng();
                                    break;

                                case R.id.item_declare:
                                    declareInng();
                                break;
                            }

                            return true;
                        }
                    });
                    popupMenu.show();
                }
            }
        });
    }

    public void saveInning_Clicked(){
        btn_saveInng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving a first innings, regular or tie, moves on to the second one. Saving any
                // later innings saves and closes the match.
                if(LEx.TieState.contains("Super Over")){
                    if(LEx.tieInng.equals("1st")){
                        setSecondInng();
                    } else {
                        save_close_Match();
                    }
                }
                else if(LEx.currentInning.equals("1st")){
                    setSecondInng();
                } else {
                    save_close_Match();
                }
            }
        });

    }

}
