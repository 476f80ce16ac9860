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

public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner{

    public static LimitedInternalActivity LIA = new LimitedInternalActivity();

    String selected_outId ="-";

    /**
     * Shows the run-out dialog. The user taps the batsman who is out and sets the extra type, run
     * type and runs. Outside a Super Over they may also pick up to two fielders. The result goes
     * to checkSave_runout.
     */
    public void showDialog_runout() {
        // Reset so a batsman picked in an earlier dialog is not carried over. "-" means no batsman
        // is selected.
        selected_outId = "-";

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_runout, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);

        final RelativeLayout RL_bat1 = view.findViewById(R.id.RL_batsmen1);
        final RelativeLayout RL_bat2 = view.findViewById(R.id.RL_batsmen2);
        final CircleImageView profile_image1 = view.findViewById(R.id.profile_image1);
        final CircleImageView profile_image2 = view.findViewById(R.id.profile_image2);
        final TextView tv_bat1 = view.findViewById(R.id.tv_batsmen1);
        final TextView tv_bat2 = view.findViewById(R.id.tv_batsmen2);
        final TextView tv_score1 = view.findViewById(R.id.tv_score1);
        final TextView tv_score2 = view.findViewById(R.id.tv_score2);
        final Spinner sp_fielder1 = view.findViewById(R.id.spinner_fielder1);
        final Spinner sp_fielder2 = view.findViewById(R.id.spinner_fielder2);
        final Spinner sp_extra = view.findViewById(R.id.spinner_extras);
        final Spinner sp_runstype = view.findViewById(R.id.spinner_runtype);
        final EditText edit_runs = view.findViewById(R.id.edit_runs);
        final TextView plus_btn = view.findViewById(R.id.plus_btn);
        final TextView minus_btn = view.findViewById(R.id.minus_btn);
        final Button button_save = view.findViewById(R.id.button_save);
        final LinearLayout LL_runstype = view.findViewById(R.id.LL_runstype);

        String imgpath1 = "";
        String imgpath2 = "";
        final ArrayList<String> Fielder_arr = new ArrayList<>();
        final ArrayList<String> FielderId_arr = new ArrayList<>();

        //Show both batsmen
        if(LimitedInternalActivity.TieState.contains("Super Over")) {
            tv_bat1.setText( GroupActivity.getPlayername(LimitedInternalActivity.tieStriker) );
            tv_bat2.setText( GroupActivity.getPlayername(LimitedInternalActivity.tieNon_Striker) );

            // Requires tieStriker and tieNon_Striker to be in tieBattingPID_arrList, since an
            // indexOf of -1 would make get() throw. For 12 runs off 9 balls the text reads "Score
            // : 12* (9)".
            tv_score1.setText("Score " + " : " + LimitedInternalActivity.tieBatsmenRuns_arrList.get( LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker)) + "* (" + LimitedInternalActivity.tieBatsmenBalls_arrList.get(LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker)) + ")");
            tv_score2.setText("Score " + " : " + LimitedInternalActivity.tieBatsmenRuns_arrList.get( LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieNon_Striker)) + "* (" + LimitedInternalActivity.tieBatsmenBalls_arrList.get(LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieNon_Striker)) + ")");

            RL_bat1.setBackgroundResource(R.drawable.spinner_border);
            RL_bat2.setBackgroundResource(R.drawable.spinner_border);

            imgpath1 = GroupActivity.getPlayerImage(LimitedInternalActivity.tieStriker);
            imgpath2 = GroupActivity.getPlayerImage(LimitedInternalActivity.tieNon_Striker);


            //Hide Fielders
            LinearLayout layoutfielder1 = view.findViewById(R.id.layoutfielder1);
            LinearLayout layoutfielder2 = view.findViewById(R.id.layoutfielder2);
            layoutfielder1.setVisibility(View.GONE);
            layoutfielder2.setVisibility(View.GONE);
        }
        else{
            tv_bat1.setText( GroupActivity.getPlayername(LimitedInternalActivity.Striker) );
            tv_bat2.setText( GroupActivity.getPlayername(LimitedInternalActivity.Non_Striker) );
            // If the striker is not in BattingPID_arrList, tv_score1 keeps the text from the
            // layout.
            for (int i = 0; i < LimitedInternalActivity.BattingPID_arrList.size(); i++) {
                if (LimitedInternalActivity.BattingPID_arrList.get(i).equals(LimitedInternalActivity.Striker)) {
                    tv_score1.setText("Score " + " : " + LimitedInternalActivity.BatsmenRuns_arrList.get(i) + "* (" + LimitedInternalActivity.BatsmenBallsF_arrList.get(i) + ")");
                }
            }
            for (int i = 0; i < LimitedInternalActivity.BattingPID_arrList.size(); i++) {
                if (LimitedInternalActivity.BattingPID_arrList.get(i).equals(LimitedInternalActivity.Non_Striker)) {
                    tv_score2.setText("Score " + " : " + LimitedInternalActivity.BatsmenRuns_arrList.get(i) + "* (" + LimitedInternalActivity.BatsmenBallsF_arrList.get(i) + ")");
                }
            }

            imgpath1 = GroupActivity.getPlayerImage(LimitedInternalActivity.Striker);
            imgpath2 = GroupActivity.getPlayerImage(LimitedInternalActivity.Non_Striker);

            //Create Fielder List
            if (LimitedInternalActivity.currentInning.equals("1st")) {
                if (LimitedInternalActivity.BatSecond.equals("Team A")) {
                    for (int i = 0; i < LimitedInternalActivity.arrList_TeamA_squad.size(); i++) {
                        // Fielder_arr and FielderId_arr stay parallel. Index 0 is "Select..." with
                        // an empty id, and it is added only when the squad has at least one
                        // player, so an empty squad leaves both lists empty.
                        if (i == 0) {
                            Fielder_arr.add("Select...");
                            FielderId_arr.add("");
                        }
                        Fielder_arr.add( GroupActivity.getPlayername(LimitedInternalActivity.arrList_TeamA_squad.get(i)) );
                        FielderId_arr.add(LimitedInternalActivity.arrList_TeamA_squad.get(i));
                    }
                } else {
                    for (int i = 0; i < LimitedInternalActivity.arrList_TeamB_squad.size(); i++) {
                        if (i == 0) {
                            Fielder_arr.add("Select...");
                            FielderId_arr.add("");
                        }
                        Fielder_arr.add( GroupActivity.getPlayername(LimitedInternalActivity.arrList_TeamB_squad.get(i)) );
                        FielderId_arr.add(LimitedInternalActivity.arrList_TeamB_squad.get(i));
                    }
                }
            } else {
                if (LimitedInternalActivity.BatFirst.equals("Team A")) {
                    for (int i = 0; i < LimitedInternalActivity.arrList_TeamA_squad.size(); i++) {
                        if (i == 0) {
                            Fielder_arr.add("Select...");
                            FielderId_arr.add("");
                        }
                        Fielder_arr.add( GroupActivity.getPlayername(LimitedInternalActivity.arrList_TeamA_squad.get(i)) );
                        FielderId_arr.add(LimitedInternalActivity.arrList_TeamA_squad.get(i));
                    }
                } else {
                    for (int i = 0; i < LimitedInternalActivity.arrList_TeamB_squad.size(); i++) {
                        if (i == 0) {
                            Fielder_arr.add("Select...");
                            FielderId_arr.add("");
                        }
                        Fielder_arr.add( GroupActivity.getPlayername(LimitedInternalActivity.arrList_TeamB_squad.get(i)) );
                        FielderId_arr.add(LimitedInternalActivity.arrList_TeamB_squad.get(i));
                    }
                }
            }
        }
        //For Both
        RL_bat1.setBackgroundResource(R.drawable.spinner_border);
        RL_bat2.setBackgroundResource(R.drawable.spinner_border);

        // "default" marks a player without a stored image, so the bundled drawable is shown
        // instead.
        if (imgpath1.equals("default")) {
            Picasso.get().load(R.drawable.default_img)
                    .into(profile_image1);
        } else {
            // Copied to a final local because imgpath1 is reassigned above, and the callback can
            // only capture an effectively final variable.
            final String imgpath = imgpath1;
            // The cached image is tried first. It is fetched over the network only if the cache
            // load fails.
            Picasso.get().load(imgpath1)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profile_image1, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            //Try again online if cache failed
                            Picasso.get().load(imgpath)
                                    .placeholder(R.drawable.default_img)
                                    .into(profile_image1);
                        }
                    });
        }

        if (imgpath2.equals("default")) {
            Picasso.get().load(R.drawable.default_img)
                    .into(profile_image2);
        } else {
            final String imgpath = imgpath2;
            Picasso.get().load(imgpath2)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profile_image2, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            //Try again online if cache failed
                            Picasso.get().load(imgpath)
                                    .placeholder(R.drawable.default_img)
                                    .into(profile_image2);
                        }
                    });
        }

        ArrayAdapter<String> Fielderadapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, Fielder_arr);
        Fielderadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Both spinners share one adapter and so offer the same list. Nothing stops the same
        // fielder being picked in both.
        sp_fielder1.setAdapter(Fielderadapter);
        sp_fielder2.setAdapter(Fielderadapter);

        String[] extra_arrlist = {"Fair Delivery", "No Ball", "Wide Ball"};
        ArrayAdapter<String> extra_adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, extra_arrlist);
        extra_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp_extra.setAdapter(extra_adapter);

        String[] runstype_arrlist = {"Bat Runs", "Leg-Bye Runs", "Bye Runs"};
        ArrayAdapter<String> runstype_adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, runstype_arrlist);
        runstype_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp_runstype.setAdapter(runstype_adapter);

        sp_extra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                String extra = sp_extra.getItemAtPosition(position).toString();
                // A wide takes no run type, so the row is hidden. The hidden spinner keeps its
                // selection, and that value is still read on save.
                if(extra.equals("Wide Ball")){
                    LL_runstype.setVisibility(View.GONE);
                }else{
                    LL_runstype.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        RL_bat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same TieState check as the score display, so the id stored matches the
                // name shown in this row.
                if (LimitedInternalActivity.TieState.contains("Super Over")) {
                    selected_outId = LimitedInternalActivity.tieStriker;
                } else {
                    selected_outId = LimitedInternalActivity.Striker;
                }

                //Update selection on screen
                RL_bat1.setBackgroundResource(R.drawable.selection_border);
                RL_bat2.setBackgroundResource(R.drawable.spinner_border);
            }
        });

        RL_bat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LimitedInternalActivity.TieState.contains("Super Over")) {
                    selected_outId = LimitedInternalActivity.tieNon_Striker;
                } else {
                    selected_outId = LimitedInternalActivity.Non_Striker;
                }

                //Update selection on screen
                RL_bat1.setBackgroundResource(R.drawable.spinner_border);
                RL_bat2.setBackgroundResource(R.drawable.selection_border);
            }
        });

        plus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int runs = 0;
                String edit_runs_n = edit_runs.getText().toString().trim();
                if (!edit_runs_n.equals("")) {
                    runs = Integer.parseInt(edit_runs.getText().toString());
                }

                // The plus and minus buttons keep the count between 0 and 10, and an empty field
                // counts as 0. A typed value is not limited by these checks.
                if (runs < 10) {
                    runs = runs + 1;
                    edit_runs.setText(runs + "");
                }
            }
        });

        minus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int runs = 0;
                String edit_runs_n = edit_runs.getText().toString().trim();
                if (!edit_runs_n.equals("")) {
                    runs = Integer.parseInt(edit_runs.getText().toString());
                }

                if (runs > 0) {
                    runs = runs - 1;
                    edit_runs.setText(runs + "");
                }
            }
        });

        builder.setCancelable(true);
        // The dialog is created before the save listener is attached because that listener closes
        // over it to dismiss it.
        final AlertDialog dialog = builder.create();
        dialog.show();

        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String edit_runs_n = edit_runs.getText().toString().trim();
                String extra_n = sp_extra.getSelectedItem().toString();
                String runstype_n = sp_runstype.getSelectedItem().toString();

                // The dialog stays open with a toast until a batsman row has been tapped.
                if (selected_outId.equals("-")) {
                    Toast.makeText(getContext(), "Please select 'Run out Batsmen'", Toast.LENGTH_SHORT).show();
                } else {
                    int runs = Integer.parseInt(edit_runs_n);

                    // In a Super Over the fielder rows are hidden, so both fielder ids go through
                    // as "-".
                    if (LimitedInternalActivity.TieState.contains("Super Over")) {
                        checkSave_runout(runs, selected_outId, "-", "-", extra_n, runstype_n);
                    } else {
                        String fielder1 = sp_fielder1.getSelectedItem().toString();
                        String fielder2 = sp_fielder2.getSelectedItem().toString();
                        String fielder1id = "-";
                        String fielder2id = "-";

                        // A fielder left on "Select..." is saved as "-", the same value used when
                        // fielders are hidden.
                        if(!fielder1.equals("Select...")){
                            // The id is looked up by the shown name, so the first position of that
                            // name in Fielder_arr decides which id is saved.
                            int inx = Fielder_arr.indexOf(fielder1);
                            fielder1id = FielderId_arr.get(inx);
                        }

                        if(!fielder2.equals("Select...")){
                            int inx = Fielder_arr.indexOf(fielder2);
                            fielder2id = FielderId_arr.get(inx);
                        }

                        checkSave_runout(runs, selected_outId, fielder1id, fielder2id, extra_n, runstype_n);
                    }
                    // Reached only after checkSave_runout has been called. The no-batsman path
                    // above leaves the dialog open.
                    dialog.dismiss();
                }
            }
        });
    }
}
