package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

public class LE_EditMatchFragment extends Fragment implements
        CustomAlertRecyclerAdapter.ItemClickListner{
    public static LimitedExternalActivity LEx;
    public static GroupActivity grpAct;
    String selected_outId = "-";

    /**
     * Builds and shows the run-out dialog. The out batsman, fielders, extra type, run type and
     * runs are all collected here and handed to checkSave_runout only from the save button.
     */
    public void showDialog_runout() {
        // "-" means no batsman picked yet. It is reset on every call so a pick from an earlier
        // dialog is not carried over.
        selected_outId = "-";

        // The fielding side decides whether fielders or the run-out batsman are picked
        String run_out_by_team;
        if(LimitedExternalActivity.TieState.contains("Super Over")){
            // && binds tighter than ||, so each innings is paired with its own batting side. The
            // fielding side is whichever team is not batting in the current innings.
            if(LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team") ||
                    LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team")){
                run_out_by_team = "External Team";
            }else{
                run_out_by_team = "Our Team";
            }
        }
        else {
            if(LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team") ||
                    LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team")){
                run_out_by_team = "External Team";
            }else {
                run_out_by_team = "Our Team";
            }
        }

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_runout, null);
        final AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(getContext());
        mAlertDialog.setView(dialogView);
        final RelativeLayout RL_batsmen1 = (RelativeLayout)dialogView.findViewById(R.id.RL_batsmen1);
        final RelativeLayout RL_batsmen2 = (RelativeLayout)dialogView.findViewById(R.id.RL_batsmen2);
        final CircleImageView profile_image1 = (CircleImageView)dialogView.findViewById(R.id.profile_image1);
        final CircleImageView profile_image2 = (CircleImageView)dialogView.findViewById(R.id.profile_image2);
        final TextView tv_batsmen1 = (TextView)dialogView.findViewById(R.id.tv_batsmen1);
        final TextView tv_batsmen2 = (TextView)dialogView.findViewById(R.id.tv_batsmen2);
        TextView tv_score1 = (TextView)dialogView.findViewById(R.id.tv_score1);
        TextView tv_score2 = (TextView)dialogView.findViewById(R.id.tv_score2);
        final Spinner sp_fielder1 = (Spinner)dialogView.findViewById(R.id.spinner_fielder1);
        final Spinner sp_fielder2 = (Spinner)dialogView.findViewById(R.id.spinner_fielder2);
        final Spinner sp_extra = (Spinner)dialogView.findViewById(R.id.spinner_extras);
        final Spinner sp_runstype = (Spinner)dialogView.findViewById(R.id.spinner_runtype);
        final EditText edit_runs = (EditText)dialogView.findViewById(R.id.edit_runs);
        TextView plus_btn = (TextView)dialogView.findViewById(R.id.plus_btn);
        TextView minus_btn = (TextView)dialogView.findViewById(R.id.minus_btn);
        Button btn_save = (Button)dialogView.findViewById(R.id.button_save);
        final LinearLayout layoutFielder1 = (LinearLayout)dialogView.findViewById(R.id.layoutfielder1);
        final LinearLayout layoutFielder2 = (LinearLayout)dialogView.findViewById(R.id.layoutfielder2);
        final LinearLayout layoutOutBatsmen = (LinearLayout)dialogView.findViewById(R.id.layoutOutBatsmen);
        final LinearLayout LL_runstype = (LinearLayout)dialogView.findViewById(R.id.LL_runstype);

        String img_striker;
        String img_non_striker;
        // When the external team fields, the batsmen are ours, so the user picks which one is out
        // instead of naming fielders. The fielder spinners only list our squad.
        if(run_out_by_team.equals("External Team")){
            layoutFielder1.setVisibility(View.GONE);
            layoutFielder2.setVisibility(View.GONE);
            layoutOutBatsmen.setVisibility(View.VISIBLE);
        }
        else {
            layoutFielder1.setVisibility(View.VISIBLE);
            layoutFielder2.setVisibility(View.VISIBLE);
            layoutOutBatsmen.setVisibility(View.GONE);
        }

        // In a Super Over the fielder rows are hidden whichever team fields, so no fielders are
        // ever recorded there.
        if(LimitedExternalActivity.TieState.contains("Super Over")){
            tv_batsmen1.setText(grpAct.getPlayername(LimitedExternalActivity.tieStriker));
            tv_batsmen2.setText(grpAct.getPlayername(LimitedExternalActivity.tieNon_Striker));
            // The striker and non-striker must be present in tieBattingPID_arrList. The runs and
            // balls lists are read at the same index, so all three lists must stay parallel.
            int indexOfId = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
            tv_score1.setText("Score  : "+LimitedExternalActivity.tieBatsmenRuns_arrList.get(indexOfId)+"*"+
                    " ("+LimitedExternalActivity.tieBatsmenBalls_arrList.get(indexOfId)+")");
            int indexOfId2 = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieNon_Striker);
            tv_score2.setText("Score  : "+LimitedExternalActivity.tieBatsmenRuns_arrList.get(indexOfId2)+"*"+
                    " ("+LimitedExternalActivity.tieBatsmenBalls_arrList.get(indexOfId2)+")");

            RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
            RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

            img_striker = grpAct.getPlayerImage(LimitedExternalActivity.tieStriker);
            img_non_striker = grpAct.getPlayerImage(LimitedExternalActivity.tieNon_Striker);

            layoutFielder1.setVisibility(View.GONE);
            layoutFielder2.setVisibility(View.GONE);
        }else {
            tv_batsmen1.setText(grpAct.getPlayername(LimitedExternalActivity.Striker));
            tv_batsmen2.setText(grpAct.getPlayername(LimitedExternalActivity.Non_Striker));

            // BattingPID_arrList, BatsmenRuns_arrList and BatsmenBallsF_arrList are parallel by
            // index. If the striker is not found, tv_score1 keeps its layout text.
            for (int i=0; i<LimitedExternalActivity.BattingPID_arrList.size(); i++){
                if(LimitedExternalActivity.BattingPID_arrList.get(i).equals(LimitedExternalActivity.Striker)){
                    tv_score1.setText("Score  : "+LimitedExternalActivity.BatsmenRuns_arrList.get(i)+"*"+
                            " ("+LimitedExternalActivity.BatsmenBallsF_arrList.get(i)+")");
                }
            }

            for (int i=0; i<LimitedExternalActivity.BattingPID_arrList.size(); i++){
                if(LimitedExternalActivity.BattingPID_arrList.get(i).equals(LimitedExternalActivity.Non_Striker)){
                    tv_score2.setText("Score  : "+LimitedExternalActivity.BatsmenRuns_arrList.get(i)+"*"+
                            " ("+LimitedExternalActivity.BatsmenBallsF_arrList.get(i)+")");
                }
            }

            RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
            RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

            img_striker = grpAct.getPlayerImage(LimitedExternalActivity.Striker);
            img_non_striker = grpAct.getPlayerImage(LimitedExternalActivity.Non_Striker);
        }
        String imgpath = img_striker;
        // "default" marks a player with no photo, so the bundled image is shown instead.
        if (imgpath.equals("default"))
        {
            Picasso.get().load(R.drawable.default_img).into(profile_image1);
        }
        else
        {
            // Picasso tries its local cache first. Only if that fails does onError reload without
            // the offline policy, showing default_img meanwhile.
            Picasso.get().load(imgpath)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profile_image1, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(imgpath).placeholder(R.drawable.default_img)
                                    .into(profile_image1);
                        }
                    });
        }

        String imgpath2 = img_non_striker;
        if (imgpath2.equals("default"))
        {
            Picasso.get().load(R.drawable.default_img).into(profile_image2);
        }
        else
        {
            Picasso.get().load(imgpath2)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profile_image2, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(imgpath2).placeholder(R.drawable.default_img)
                                    .into(profile_image2);
                        }
                    });
        }


        // "Select..." is added only before the first name, so it sits at index 0 and squad player
        // i appears at position i + 1. An empty squad gives an empty list with no placeholder.
        List<String> aList = new ArrayList<>();
        for(int i = 0; i < LimitedExternalActivity.arrList_our_squad.size(); i++){
            if(i==0){
                aList.add("Select...");
            }
            aList.add(grpAct.getPlayername(LimitedExternalActivity.arrList_our_squad.get(i)));
        }

        // Creating spinnerAdapter
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, aList);

        // Drop down layout style - list view with radio button
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Setting dropdown to fielder spinners
        sp_fielder1.setAdapter(spinnerAdapter);
        // Both fielder spinners share one adapter, so they always offer the same names.
        sp_fielder2.setAdapter(spinnerAdapter);

        List<String> aList2 = new ArrayList<>();
        aList2.add("Fair Delivery");
        aList2.add("No Ball");
        aList2.add("Wide Ball");
        ArrayAdapter<String> spinnerAdapter2 = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, aList2);
        spinnerAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Setting dropdown to extras spinner
        sp_extra.setAdapter(spinnerAdapter2);

        List<String> aList3 = new ArrayList<>();
        aList3.add("Bat Runs");
        aList3.add("Leg-Bye Runs");
        aList3.add("Bye Runs");
        ArrayAdapter<String> spinnerAdapter3 = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, aList3);
        spinnerAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Setting dropdown to runs type spinner
        sp_runstype.setAdapter(spinnerAdapter3);

        RL_batsmen1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(LimitedExternalActivity.TieState.contains("Super Over")){
                    selected_outId = LimitedExternalActivity.tieStriker;
                }else {
                    selected_outId = LimitedExternalActivity.Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.selection_border);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);
            }
        });

        RL_batsmen2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(LimitedExternalActivity.TieState.contains("Super Over")){
                    selected_outId = LimitedExternalActivity.tieNon_Striker;
                }else {
                    selected_outId = LimitedExternalActivity.Non_Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
                RL_batsmen2.setBackgroundResource(R.drawable.selection_border);
            }
        });

        sp_extra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Hiding the run-type row does not clear its selection. Save still reads
                // sp_runstype for a wide.
                if(sp_extra.getItemAtPosition(position).toString().equals("Wide Ball")){
                    LL_runstype.setVisibility(View.GONE);
                }
                else {
                    LL_runstype.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        plus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i;
                if(! edit_runs.getText().toString().trim().equals("")){
                    i = Integer.parseInt(edit_runs.getText().toString());
                }else {
                    i = 0;
                }
                // The stepper keeps runs between 0 and 10. Blank text counts as 0, so a first
                // press of plus gives 1.
                if (i < 10) {
                    i = i + 1;
                    edit_runs.setText(""+i);
                }
            }
        });

        minus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i;
                if(! edit_runs.getText().toString().trim().equals("")){
                    i = Integer.parseInt(edit_runs.getText().toString());
                }else {
                    i = 0;
                }
                if (i > 0) {
                    i = i - 1;
                    edit_runs.setText(""+i);
                }
            }
        });

        mAlertDialog.setCancelable(true);
        // The save listener is attached after show(). No click can be handled before this method
        // returns on the UI thread.
        final AlertDialog mAlertDialog_final = mAlertDialog.create();
        mAlertDialog_final.show();

        btn_save.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String runs = edit_runs.getText().toString().trim();
                String extra_type = sp_extra.getSelectedItem().toString();
                String runs_type = sp_runstype.getSelectedItem().toString();
                // A batsman pick is required only when the external team fields. Otherwise the out
                // batsman is always the striker, and selected_outId is ignored.
                if(selected_outId.equals("-") && run_out_by_team.equals(("External Team"))){
                    Toast.makeText(getContext(),"Please select 'Run out Batsmen' from list.",
                            Toast.LENGTH_SHORT).show();
                }
                else {
                    // An empty runs field counts as 0, as with the plus/minus buttons
                    int runsInt = runs.equals("") ? 0 : Integer.parseInt(runs);
                    String outbatId,fielder1_pId,fielder2_pId;
                    if(run_out_by_team.equals("Our Team")){
                        if (LimitedExternalActivity.TieState.contains("Super Over")){
                            outbatId = LimitedExternalActivity.tieStriker;
                            checkSave_runout(runsInt,outbatId,"-","-",
                                    extra_type,runs_type);
                            // The dialog is closed only after checkSave_runout is called. On any
                            // validation message it stays open for correction.
                            mAlertDialog_final.dismiss();
                        }else {
                            outbatId = LimitedExternalActivity.Striker;
                            String fielder1 = sp_fielder1.getSelectedItem().toString();
                            String fielder2 = sp_fielder2.getSelectedItem().toString();
                            // Fielder 1 is required and is checked first. Because of that, the
                            // equality test below never compares two "Select..." entries.
                            if(fielder1.equals("Select...") && run_out_by_team.equals(("Our Team"))){
                                Toast.makeText(getContext(),"Please select run out by fielder 1.",
                                        Toast.LENGTH_SHORT).show();
                            } else if (fielder1.equals(fielder2) && run_out_by_team.equals(("Our Team"))) {
                                Toast.makeText(getContext(),"Please select different player for fielder 2.",
                                        Toast.LENGTH_SHORT).show();
                                // Resets fielder 2 to the "Select..." placeholder at index 0,
                                // leaving fielder 2 unset.
                                sp_fielder2.setSelection(0);
                            } else {
                                // The spinners hold display names, so player IDs are looked up
                                // from the name.
                                fielder1_pId = grpAct.getPlayerId(fielder1);
                                if(fielder2.equals("Select...")){
                                    // "-" marks no second fielder, the same marker used for the
                                    // unset fielders in the other branches.
                                    fielder2_pId = "-";
                                }else {
                                    fielder2_pId = grpAct.getPlayerId(fielder2);
                                }
                                checkSave_runout(runsInt,outbatId,fielder1_pId,fielder2_pId,
                                        extra_type,runs_type);
                                mAlertDialog_final.dismiss();
                            }
                        }
                    }
                    else {
                        // Whichever batsman row was tapped last decides who is out. The check
                        // above guarantees it is no longer "-".
                        outbatId = selected_outId;
                        checkSave_runout(runsInt,outbatId,"-","-",
                                extra_type,runs_type);
                        mAlertDialog_final.dismiss();
                    }
                }
            }
        });
    }
}
