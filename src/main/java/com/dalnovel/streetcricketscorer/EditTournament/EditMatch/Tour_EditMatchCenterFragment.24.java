package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;

public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * All match state shown and saved by this dialog is read through LIA.
     */
    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();
    /**
     * "-" means no batsman has been picked yet, and save is refused while it still holds it.
     */
    String selectedOutId = "-";  //to update outbatsmen id after selecting name

    /**
     * Builds and shows the run-out dialog, then passes the picked batsman, fielders, runs, extra
     * and runs type to checkSave_runout.
     */
    public void showDialog_runout(){
        // Reset on every open so a pick from an earlier dialog cannot let save through without a
        // new choice.
        selectedOutId = "-";
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_runout, null);

        //view initializing details
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setView(view);

        Spinner spinner_fielder1 = view.findViewById(R.id.spinner_fielder1);
        Spinner spinner_fielder2 = view.findViewById(R.id.spinner_fielder2);
        Spinner spinner_extra = view.findViewById(R.id.spinner_extras);
        Spinner spinner_runstype = view.findViewById(R.id.spinner_runtype);
        EditText edit_runs = view.findViewById(R.id.edit_runs);
        TextView plus_btn = view.findViewById(R.id.plus_btn);
        TextView minus_btn = view.findViewById(R.id.minus_btn);
        Button button_save = view.findViewById(R.id.button_save);
        final LinearLayout LL_runstype = view.findViewById(R.id.LL_runstype);

        final RelativeLayout RL_batsmen1 = view.findViewById(R.id.RL_batsmen1);
        final RelativeLayout RL_batsmen2 = view.findViewById(R.id.RL_batsmen2);
        ImageView imageView1 = view.findViewById(R.id.profile_image1);
        ImageView imageView2 = view.findViewById(R.id.profile_image2);
        TextView tv_batsmen1 = view.findViewById(R.id.tv_batsmen1);
        TextView tv_batsmen2 = view.findViewById(R.id.tv_batsmen2);
        TextView tv_score1 = view.findViewById(R.id.tv_score1);
        TextView tv_score2 = view.findViewById(R.id.tv_score2);

        //profile images of both batsmen
        final String profile_image1;
        final String profile_image2;

        //setting of players in fielders spinner
        final ArrayList<String> Fielder_arr = new ArrayList<>();
        final ArrayList<String> FielderId_arr = new ArrayList<>();

        // In a super over the tie* lists are used, and the fielder pickers are hidden because
        // fielders are saved as "-".
        if (LIA.TieState.contains("Super Over")){
            tv_batsmen1.setText(TournamentActivity.getPlayername(LIA.tieStriker));
            tv_batsmen2.setText(TournamentActivity.getPlayername(LIA.tieNon_Striker));
            // Runs and balls sit at the same index as the player id in the batting id list, so the
            // striker must be in that list or indexOf gives -1 and get throws.
            tv_score1.setText("Score  : "+LIA.tieBatsmenRuns_arrList.get(LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker))+"* (" + LIA.tieBatsmenBalls_arrList.get(LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker))+")");
            tv_score2.setText("Score  : "+LIA.tieBatsmenRuns_arrList.get(LIA.tieBattingPID_arrList.indexOf(LIA.tieNon_Striker))+"* (" + LIA.tieBatsmenBalls_arrList.get(LIA.tieBattingPID_arrList.indexOf(LIA.tieNon_Striker))+")");

            profile_image1 = TournamentActivity.getPlayerImage(LIA.tieStriker);
            profile_image2 = TournamentActivity.getPlayerImage(LIA.tieNon_Striker);

            LinearLayout layoutfielder1 = view.findViewById(R.id.layoutfielder1);
            LinearLayout layoutfielder2 = view.findViewById(R.id.layoutfielder2);
            layoutfielder1.setVisibility(View.GONE);
            layoutfielder2.setVisibility(View.GONE);
        }
        else {
            tv_batsmen1.setText(TournamentActivity.getPlayername(LIA.Striker));
            tv_batsmen2.setText(TournamentActivity.getPlayername(LIA.Non_Striker));
            // Balls faced come from BatsmenBallsF_arrList here, not from a plain balls list.
            tv_score1.setText("Score  : "+LIA.BatsmenRuns_arrList.get(LIA.BattingPID_arrList.indexOf(LIA.Striker))+"* (" + LIA.BatsmenBallsF_arrList.get(LIA.BattingPID_arrList.indexOf(LIA.Striker))+")");
            tv_score2.setText("Score  : "+LIA.BatsmenRuns_arrList.get(LIA.BattingPID_arrList.indexOf(LIA.Non_Striker))+"* (" + LIA.BatsmenBallsF_arrList.get(LIA.BattingPID_arrList.indexOf(LIA.Non_Striker))+")");

            profile_image1 = TournamentActivity.getPlayerImage(LIA.Striker);
            profile_image2 = TournamentActivity.getPlayerImage(LIA.Non_Striker);

            //add player_names in spinner_fielder
            if (LIA.currentInning.equals("1st")) {
                for (int i = 0; i < LIA.arrList_batSec_squad.size(); i++) {
                    // The placeholder is added once, at index 0 with an empty id, so names and ids
                    // stay aligned by index. An empty squad adds no placeholder and leaves the
                    // spinners with nothing selected.
                    if (i == 0) {
                        Fielder_arr.add("Select...");
                        FielderId_arr.add("");
                    }
                    Fielder_arr.add(TournamentActivity.getPlayername(LIA.arrList_batSec_squad.get(i)));
                    FielderId_arr.add(LIA.arrList_batSec_squad.get(i));
                }
            } else {
                for (int i = 0; i < LIA.arrList_batFirst_squad.size(); i++) {
                    if (i == 0) {
                        Fielder_arr.add("Select...");
                        FielderId_arr.add("");
                    }
                    Fielder_arr.add(TournamentActivity.getPlayername(LIA.arrList_batFirst_squad.get(i)));
                    FielderId_arr.add(LIA.arrList_batFirst_squad.get(i));
                }
            }
            //creating an adapter for spinner
            ArrayAdapter<String> adapter_fielder = new ArrayAdapter<String>(getContext(),
                    android.R.layout.simple_spinner_item, Fielder_arr);
            //drop down layout style - list view
            adapter_fielder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Both fielder spinners share one adapter, so they always list the same names.
            spinner_fielder1.setAdapter(adapter_fielder);
            spinner_fielder2.setAdapter(adapter_fielder);
        }

        // Both boxes start with the plain border; the blue border marks the batsman picked as out.
        RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
        RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

        //---------------------------------------------------------------------------------------------
        //loading player profile image
        if (profile_image1.equals("default")) {
            Picasso.get().load(R.drawable.default_img).into(imageView1);
        }
        else{
            // Tries the local cache first and only goes to the network, with a placeholder, if
            // that fails.
            Picasso.get().load(profile_image1).networkPolicy(NetworkPolicy.OFFLINE).into(imageView1, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(profile_image1).placeholder(R.drawable.default_img).into(imageView1);
                }
            });
        }
        if (profile_image2.equals("default")) {
            Picasso.get().load(R.drawable.default_img).into(imageView2);
        }
        else{
            Picasso.get().load(profile_image2).networkPolicy(NetworkPolicy.OFFLINE).into(imageView2, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }
                @Override
                public void onError(Exception e) {
                    Picasso.get().load(profile_image2).placeholder(R.drawable.default_img).into(imageView2);
                }
            });
        }
        //---------------------------------------------------------------------------------------------

        //setting extras spinner
        String extras[] = {"Fair Delivery", "No Ball", "Wide Ball"};
        ArrayAdapter<String> adapter_extras = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, extras);
        //drop down layout style - list view
        adapter_extras.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_extra.setAdapter(adapter_extras);

        //setting runs type spinner
        String runstype[] = {"Bat Runs", "Leg-Bye Runs", "Bye Runs"};
        ArrayAdapter<String> adapter_runstype = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, runstype);
        //drop down layout style - list view
        adapter_runstype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_runstype.setAdapter(adapter_runstype);

        spinner_extra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A wide hides the runs type row, but the spinner keeps its selection, so that
                // value is still passed on save.
                if(adapterView.getItemAtPosition(i).toString().equals("Wide Ball")) {
                    LL_runstype.setVisibility(View.GONE);
                } else {
                    LL_runstype.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        plus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int val = 0;
                if (!edit_runs.getText().toString().trim().equals("")){
                val = Integer.parseInt(edit_runs.getText().toString());}
                // Plus stops at 10 and minus at 0; an empty field counts as 0, so plus on empty
                // gives 1. A typed value above 10 is not capped.
                if(val < 10){ val = val + 1; edit_runs.setText(val+"");}
            }
        });
        minus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int val = 0;
                if (!edit_runs.getText().toString().trim().equals("")){
                    val = Integer.parseInt(edit_runs.getText().toString());}
                if(val > 0){ val = val - 1; edit_runs.setText(val+"");}
            }
        });

        //setting out batsmen from both batsmen
        RL_batsmen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //getting out batsmen , non- striker or striker
                if (LIA.TieState.contains("Super Over")) {
                    // The first box always stands for the striker of the current state.
                    selectedOutId = LIA.tieStriker;
                } else {
                    selectedOutId = LIA.Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border_blue);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);
            }
        });
        RL_batsmen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //getting out batsmen , non- striker or striker
                if (LIA.TieState.contains("Super Over")) {
                    // The second box always stands for the non-striker.
                    selectedOutId = LIA.tieNon_Striker;
                } else {
                    selectedOutId = LIA.Non_Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border_blue);
            }
        });

        //show dialog
        dialog.setCancelable(true);
        // The save listener is set after show; it closes over d to dismiss the dialog.
        final AlertDialog d = dialog.create();
        d.show();

        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String selectedruns = edit_runs.getText().toString().trim();
                String selectedextra = spinner_extra.getSelectedItem().toString();
                String selectedruntype = spinner_runstype.getSelectedItem().toString();

                // The dialog stays open until a batsman is picked.
                if (selectedOutId.equals("-")){
                    Toast.makeText(getContext(), "Please select 'Run out Batsmen'", Toast.LENGTH_SHORT).show();
                }

                else {
                    //an empty runs field counts as 0, as the plus/minus buttons do
                    int runs = selectedruns.equals("") ? 0 : Integer.parseInt(selectedruns);

                    if (LIA.TieState.contains("Super Over")) {
                        // Super over run outs are saved with "-" for both fielders.
                        checkSave_runout(runs, selectedOutId, "-", "-", selectedextra, selectedruntype);
                    } else {
                        String fielder1= spinner_fielder1.getSelectedItem().toString();
                        String fielder2= spinner_fielder2.getSelectedItem().toString();

                        //match fielder name to their player id
                        String selected_fielder1 = "-";
                        // "-" stands for no fielder chosen, which is what a "Select..." pick
                        // leaves.
                        String selected_fielder2 = "-";

                        if(!fielder1.equals("Select...")) {
                            // Names are mapped back to ids by first match, so two players with the
                            // same name both resolve to the first one's id.
                            int index = Fielder_arr.indexOf(fielder1);
                            selected_fielder1 = FielderId_arr.get(index);
                        }

                        if(!fielder2.equals("Select...")) {

                            int index = Fielder_arr.indexOf(fielder2);
                            selected_fielder2 = FielderId_arr.get(index);
                        }
                        checkSave_runout(runs, selectedOutId, selected_fielder1, selected_fielder2, selectedextra, selectedruntype);
                    }
                    // Only reached after checkSave_runout, so a refused save keeps the dialog and
                    // its choices.
                    d.dismiss();
                }
            }
        });
    }

}
