package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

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
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Drives the retire, end-inning and save-inning buttons. Every method reads and writes static
 * match state on EditTourMatchInningActivity, using the tie* fields while TieState contains "Super
 * Over" and the regular fields otherwise. "-" marks an empty batsman slot or no selection.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    Button btn_retired,btn_endInng,btn_saveInng;
    BottomSheetDialog bottomDialog;
    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();
    String selectedOutId="-";


    public void retired_clicked(){

        // A retirement is allowed only while the inning is running, both batsmen slots are filled
        // and a bowler has been added. A missing batsman opens the picker for the empty slot,
        // striker first.
        btn_retired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(EditTourMatchInningActivity.TieState.contains("Super Over")){

                    // In a super over that is not running, the click does nothing and shows no
                    // message.
                    if(EditTourMatchInningActivity.tieInngState.equals("running")){
                        if(EditTourMatchInningActivity.tieStriker.equals("-") || EditTourMatchInningActivity.tieNon_Striker.equals("-")){
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if(EditTourMatchInningActivity.tieStriker.equals("-")){
                                //open Batsmen List
                                showBatsmenList_dialog("add Striker");
                            }else {
                                //open Batsmen List
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }else if(!EditTourMatchInningActivity.tieBowlerState.equals("not added")){
                            showDialog_retired();
                        }else {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }
                    }

                }else {
                    //check the inning state
                    if(EditTourMatchInningActivity.InngState.equals("running")){
                        if(EditTourMatchInningActivity.Striker.equals("-") || EditTourMatchInningActivity.Non_Striker.equals("-")){
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if(EditTourMatchInningActivity.Striker.equals("-")){
                                //open Batsmen List
                                showBatsmenList_dialog("add Striker");
                            }else {
                                //open Batsmen List
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }else if(!EditTourMatchInningActivity.BowlerState.equals("not added")){
                            showDialog_retired();
                        }else {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }

    public void showDialog_retired(){
        // Clear any batsman picked the last time this dialog was open, so Save cannot reuse a
        // stale choice.
        selectedOutId="-";

        View alertdialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_retired,null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setView(alertdialogView);

        RelativeLayout RL_batsmen1 = alertdialogView.findViewById(R.id.RL_batsmen1);
        RelativeLayout RL_batsmen2 = alertdialogView.findViewById(R.id.RL_batsmen2);
        CircleImageView img1 = alertdialogView.findViewById(R.id.profile_image1);
        CircleImageView img2 = alertdialogView.findViewById(R.id.profile_image2);
        TextView batsmen1 = alertdialogView.findViewById(R.id.tv_batsmen1);
        TextView batsmen2 = alertdialogView.findViewById(R.id.tv_batsmen2);
        TextView score1 = alertdialogView.findViewById(R.id.tv_score1);
        TextView score2 = alertdialogView.findViewById(R.id.tv_score2);
        Button btn_save = alertdialogView.findViewById(R.id.button_save);


        // Each branch assigns both paths exactly once, which keeps them effectively final as the
        // Picasso callbacks below require.
        String imgpath1;String imgpath2;
        if(EditTourMatchInningActivity.TieState.contains("Super Over")){

            batsmen1.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.tieStriker));
            batsmen2.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.tieNon_Striker));

            // If the PID occurs more than once, the last match wins. If it is absent, the score
            // keeps the layout's default text.
            for(int i =0;i<EditTourMatchInningActivity.tieBattingPID_arrList.size();i++){
                if(EditTourMatchInningActivity.tieBattingPID_arrList.get(i).equals(EditTourMatchInningActivity.tieStriker)){
                    score1.setText("Score  : "+EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(i)+"* ("+EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(i)+")");
                }
            }

            for(int i =0;i<EditTourMatchInningActivity.tieBattingPID_arrList.size();i++){
                if(EditTourMatchInningActivity.tieBattingPID_arrList.get(i).equals(EditTourMatchInningActivity.tieNon_Striker)){
                    score2.setText("Score  : "+EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(i)+"* ("+EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(i)+")");
                }
            }

            imgpath1 = TournamentActivity.getPlayerImage(EditTourMatchInningActivity.tieStriker);
            imgpath2 = TournamentActivity.getPlayerImage(EditTourMatchInningActivity.tieNon_Striker);

        }else {
            batsmen1.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.Striker));
            batsmen2.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.Non_Striker));

            // The regular inning reads balls from BatsmenBallsF_arrList, while the super over
            // reads tieBatsmenBalls_arrList.
            for(int i =0;i<EditTourMatchInningActivity.BattingPID_arrList.size();i++){
                if(EditTourMatchInningActivity.BattingPID_arrList.get(i).equals(EditTourMatchInningActivity.Striker)){
                    score1.setText("Score  : "+EditTourMatchInningActivity.BatsmenRuns_arrList.get(i)+"* ("+EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i)+")");
                }
            }

            for(int i =0;i<EditTourMatchInningActivity.BattingPID_arrList.size();i++){
                if(EditTourMatchInningActivity.BattingPID_arrList.get(i).equals(EditTourMatchInningActivity.Non_Striker)){
                    score2.setText("Score  : "+EditTourMatchInningActivity.BatsmenRuns_arrList.get(i)+"* ("+EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i)+")");
                }
            }

            imgpath1 = TournamentActivity.getPlayerImage(EditTourMatchInningActivity.Striker);
            imgpath2 = TournamentActivity.getPlayerImage(EditTourMatchInningActivity.Non_Striker);

        }

        // Both rows start unselected, and the click handlers below move the highlight.
        RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
        RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

        // "default" means the player has no stored image, so the bundled drawable is used.
        if(imgpath1.equals("default")){
            Picasso.get().load(R.drawable.default_img).into(img1);
        }else {

            // Try Picasso's cache only first, and fall back to a network load in onError.
            Picasso.get()
                    .load(imgpath1)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(img1, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            //Try again online if cache failed
                            Picasso.get()
                                    .load(imgpath1)
                                    .placeholder(R.drawable.default_img)
                                    .into(img1);
                        }
                    });

        }

        if(imgpath2.equals("default")){
            Picasso.get().load(R.drawable.default_img).into(img2);
        }else {

            Picasso.get()
                    .load(imgpath2)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(img2, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            //Try again online if cache failed
                            Picasso.get()
                                    .load(imgpath2)
                                    .placeholder(R.drawable.default_img)
                                    .into(img2);
                        }
                    });

        }



        // The PID is read again at click time from the current striker fields, not captured when
        // the dialog was built.
        RL_batsmen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(EditTourMatchInningActivity.TieState.contains("Super Over")){
                    selectedOutId=EditTourMatchInningActivity.tieStriker;
                }else {
                    selectedOutId=EditTourMatchInningActivity.Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.selection_border);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);
            }
        });

        RL_batsmen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(EditTourMatchInningActivity.TieState.contains("Super Over")){
                    selectedOutId=EditTourMatchInningActivity.tieNon_Striker;
                }else {
                    selectedOutId=EditTourMatchInningActivity.Non_Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
                RL_batsmen2.setBackgroundResource(R.drawable.selection_border);
            }
        });


        dialogBuilder.setCancelable(true);
        // The Save listener is attached after create() so it can dismiss this dialog instance.
        final AlertDialog d = dialogBuilder.create();
        d.show();

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog stays open until a batsman row has been chosen.
                if(selectedOutId.equals("-")){
                    Toast.makeText(getContext(), "Please select 'Retired out Batsmen'.", Toast.LENGTH_SHORT).show();
                }else {
                    checkSave_retired(selectedOutId);
                    d.dismiss();
                }

            }
        });

    }

    /**
     * Precondition: select is one of the two batsmen at the crease and is present in the batting
     * PID list. Otherwise indexOf gives -1 and the set() calls throw IndexOutOfBoundsException.
     */
    public void checkSave_retired(String select){

        if(EditTourMatchInningActivity.TieState.contains("Super Over")){

            // Any batsman slot still marked "canChange" is locked to "-" once a retirement is
            // recorded.
            if(EditTourMatchInningActivity.tieStrikerState.equals("canChange")){
                EditTourMatchInningActivity.tieStrikerState="-";
            }
            if(EditTourMatchInningActivity.tieNonStrikerState.equals("canChange")){
                EditTourMatchInningActivity.tieNonStrikerState="-";
            }

            int pos = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(select);
            EditTourMatchInningActivity.tieBatsmenOutDetails_arrList.set(pos,"retired: out");
            // Only striker and non-striker are offered in the dialog, so anything not matching the
            // striker is taken to be the non-striker.
            if(select.equals(EditTourMatchInningActivity.tieStriker)){
                EditTourMatchInningActivity.tieStriker="-";
            }else {
                EditTourMatchInningActivity.tieNon_Striker="-";
            }


            // The eight commentary lists are parallel, so each event appends exactly one entry to
            // every list to keep their indices aligned.
            EditTourMatchInningActivity.comBalls_arrList.add("-");
            EditTourMatchInningActivity.comBowler_arrList.add("-");
            EditTourMatchInningActivity.comStriker_arrList.add("-");
            EditTourMatchInningActivity.comRuns_arrList.add("-");
            EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
            EditTourMatchInningActivity.comBallType_arrList.add("retired");
            EditTourMatchInningActivity.comOutBatsmen_arrList.add(select);
            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");

            checkShowSaveData();

        }else {
            if(EditTourMatchInningActivity.StrikerState.equals("canChange")){
                EditTourMatchInningActivity.StrikerState="-";
            }
            if(EditTourMatchInningActivity.NonStrikerState.equals("canChange")){
                EditTourMatchInningActivity.NonStrikerState="-";
            }
            EditTourMatchInningActivity.LastOutBatsmen=select;

            // Retiring ends the current partnership. It is closed with "Not Out" because no wicket
            // fell, and it must be recorded before the striker slot is cleared below.
            EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
            EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
            EditTourMatchInningActivity.PartnershipRuns_arrList.add(EditTourMatchInningActivity.curPship_runs+"");
            EditTourMatchInningActivity.PartnershipBalls_arrList.add(EditTourMatchInningActivity.curPship_balls+"");
            EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Not Out");

            // Each partner's partnership share is copied into the history and then reset to "0",
            // so the next partnership starts from zero.
            int pos1 = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
            EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(pos1));
            EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(pos1));
            EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(pos1,"0");
            EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(pos1,"0");
            int pos2 = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
            EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(pos2));
            EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(pos2));
            EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(pos2,"0");
            EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(pos2,"0");
            // Reset only after the totals were appended above as strings, for example 34 runs
            // becomes "34".
            EditTourMatchInningActivity.curPship_balls=0;
            EditTourMatchInningActivity.curPship_runs=0;

            int pos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(select);
            EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(pos,"retired: out");
            // FallAtScore gets "retiredOut" instead of a score, so a retirement is kept apart from
            // a normal fall of wicket.
            EditTourMatchInningActivity.FallAtScore_arrList.set(pos,"retiredOut");
            checkBatsmen_HighestScore(pos);
            if(select.equals(EditTourMatchInningActivity.Striker)){
                EditTourMatchInningActivity.Striker="-";
            }else {
                EditTourMatchInningActivity.Non_Striker="-";
            }


            EditTourMatchInningActivity.comBalls_arrList.add("-");
            EditTourMatchInningActivity.comBowler_arrList.add("-");
            EditTourMatchInningActivity.comStriker_arrList.add("-");
            EditTourMatchInningActivity.comRuns_arrList.add("-");
            EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
            EditTourMatchInningActivity.comBallType_arrList.add("retired");
            EditTourMatchInningActivity.comOutBatsmen_arrList.add(select);
            EditTourMatchInningActivity.comStatsComm_arrList.add("-");


            checkShowSaveData();


        }
        // Runs for both branches, so bottomDialog must already be assigned by the time a
        // retirement is saved.
        bottomDialog.dismiss();
    }

    public void endInng_clicked(){

        btn_endInng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The 1st inning and any super over inning can only be declared. Only the 2nd
                // inning of a regular match also offers abandoning.
                if(EditTourMatchInningActivity.currentInning.equals("1st")){
                    declareInng();
                }else {
                    //check if SuperOver or not
                    if(EditTourMatchInningActivity.TieState.contains("Super Over")){
                        declareInng();
                    }else {
                        PopupMenu popup = new PopupMenu(getContext(), btn_endInng);
                        popup.getMenuInflater().inflate(R.menu.end_inng_menu, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {

                                int itemId = item.getItemId();
                                if (itemId == R.id.item_abandone) {
                                    abandonInng();
                                } else if (itemId == R.id.item_declare) {
                                    declareInng();
                                }

                                // Returning true marks the menu click as handled.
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

                // A super over tracks its own inning in tieInng. In either case the 1st inning
                // moves on to the 2nd, and any later inning saves and closes the match.
                if(EditTourMatchInningActivity.TieState.contains("Super Over")){
                    //Check for inning
                    if(EditTourMatchInningActivity.tieInng.equals("1st")){
                        setSecondInng();
                    }else {
                        save_close_Match();
                    }
                }else {
                    //Check for currentInning
                    if(EditTourMatchInningActivity.currentInning.equals("1st")){
                        setSecondInng();
                    }else {
                        save_close_Match();
                    }
                }


            }
        });

    }


}
