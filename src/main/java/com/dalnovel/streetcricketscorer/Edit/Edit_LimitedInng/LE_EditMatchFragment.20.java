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

public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    public static LimitedExternalActivity LEx;

    /**
     * "-" means no out batsman has been chosen yet in the current dialog.
     */
    String selected_outId = "-";

    /**
     * Shows the obstructing-the-field dialog for the current innings, or for the super over when
     * TieState contains "Super Over". The out batsman, extras type, run type and runs are passed
     * to checkSave_obstruct.
     */
    public void showDialog_obstructfield() {
        // Reset the sentinel so a batsman picked in an earlier dialog is not carried into this
        // one.
        selected_outId = "-";
        String fieldingSide;
        if (!LimitedExternalActivity.TieState.contains("Super Over")) {
            // The side not batting in the current innings is the fielding side. For example, in
            // the 1st innings with External Team batting second, External Team fields.
            if ((LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team")) || (LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team"))) {
                fieldingSide = "External Team";

            } else {
                fieldingSide = "Our Team";

            }
        } else {
            //for super over here below
            if ((LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team")) || (LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team"))) {
                fieldingSide = "External Team";

            } else {
                fieldingSide = "Our Team";

            }
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_runout, null);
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
        Spinner sp_extra = view.findViewById(R.id.spinner_extras);
        LinearLayout LL_runstype = view.findViewById(R.id.LL_runstype);
        Spinner sp_runstype = view.findViewById(R.id.spinner_runtype);
        EditText edit_runs = view.findViewById(R.id.edit_runs);
        TextView plus_btn = view.findViewById(R.id.plus_btn);
        TextView minus_btn = view.findViewById(R.id.minus_btn);
        Button button_save = view.findViewById(R.id.button_save);

        TextView textview_header = view.findViewById(R.id.textview_header);
        LinearLayout layoutOutBatsmen = view.findViewById(R.id.layoutOutBatsmen);
        //check external team or our team then only show out batsmen layout other wise not
        //means external team got out than only we need ask out batsmen id
        if (fieldingSide.equals("External Team")) {
            layoutOutBatsmen.setVisibility(View.VISIBLE);
            String imgUrl_Striker, imgUrl_NonStriker;
            if (!LimitedExternalActivity.TieState.contains("Super Over")) {
                tv_batsmen1.setText(GroupActivity.getPlayername(LimitedExternalActivity.Striker));
                tv_batsmen2.setText(GroupActivity.getPlayername(LimitedExternalActivity.Non_Striker));
                // BattingPID_arrList, BatsmenRuns_arrList and BatsmenBallsF_arrList are parallel
                // by index. If the striker is not found, the score text keeps its layout default.
                // With no break, the last match wins.
                for (int i = 0; i < LimitedExternalActivity.BattingPID_arrList.size(); i++) {
                    if (LimitedExternalActivity.BattingPID_arrList.get(i).equals(LimitedExternalActivity.Striker)) {
                        tv_score1.setText("Score  : " + LimitedExternalActivity.BatsmenRuns_arrList.get(i) + "* (" + LimitedExternalActivity.BatsmenBallsF_arrList.get(i) + ")");
                    }
                }
                for (int i = 0; i < LimitedExternalActivity.BattingPID_arrList.size(); i++) {
                    if (LimitedExternalActivity.BattingPID_arrList.get(i).equals(LimitedExternalActivity.Non_Striker)) {
                        tv_score2.setText("Score  : " + LimitedExternalActivity.BatsmenRuns_arrList.get(i) + "* (" + LimitedExternalActivity.BatsmenBallsF_arrList.get(i) + ")");
                    }
                }
                imgUrl_Striker = GroupActivity.getPlayerImage(LimitedExternalActivity.Striker);
                imgUrl_NonStriker = GroupActivity.getPlayerImage(LimitedExternalActivity.Non_Striker);
            } else {
                tv_batsmen1.setText(GroupActivity.getPlayername(LimitedExternalActivity.tieStriker));
                tv_batsmen2.setText(GroupActivity.getPlayername(LimitedExternalActivity.tieNon_Striker));

                // Assumes both tie batsmen are in tieBattingPID_arrList. indexOf returns -1
                // otherwise, and get(-1) throws. The tie runs and balls lists are indexed in step
                // with the IDs.
                tv_score1.setText("Score  : " + LimitedExternalActivity.tieBatsmenRuns_arrList.get(LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker)) + "* (" + LimitedExternalActivity.tieBatsmenBalls_arrList.get(LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker)) + ")");
                tv_score2.setText("Score  : " + LimitedExternalActivity.tieBatsmenRuns_arrList.get(LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieNon_Striker)) + "* (" + LimitedExternalActivity.tieBatsmenBalls_arrList.get(LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieNon_Striker)) + ")");

                imgUrl_Striker = GroupActivity.getPlayerImage(LimitedExternalActivity.tieStriker);
                imgUrl_NonStriker = GroupActivity.getPlayerImage(LimitedExternalActivity.tieNon_Striker);
            }

            // Both batsmen start unselected. Each click below marks one with selection_border and
            // resets the other.
            RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
            RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

            // "default" is the marker for a player with no uploaded image, so the bundled drawable
            // is shown instead.
            if (imgUrl_Striker.equals("default"))
                Picasso.get().load(R.drawable.default_img).into(profile_image1);
            else {
                //load from the local cache first, without network access
                Picasso.get().load(imgUrl_Striker).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image1, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        //Try again online if cache failed
                        Picasso.get().load(imgUrl_Striker).placeholder(R.drawable.default_img).into(profile_image1);
                    }
                });
            }
            if (imgUrl_NonStriker.equals("default"))
                Picasso.get().load(R.drawable.default_img).into(profile_image2);
            else {
                //load from the local cache first, without network access
                Picasso.get().load(imgUrl_NonStriker).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image2, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        //Try again online if cache failed
                        Picasso.get().load(imgUrl_NonStriker).placeholder(R.drawable.default_img).into(profile_image2);
                    }
                });
            }
        } else {
            layoutOutBatsmen.setVisibility(View.GONE);
        }
        textview_header.setText("Obstructing field out details");
        LinearLayout layout_fielder1 = view.findViewById(R.id.layoutfielder1);
        LinearLayout layout_fielder2 = view.findViewById(R.id.layoutfielder2);
        // The run-out layout is reused here, so its fielder rows are hidden for an
        // obstructing-field dismissal.
        layout_fielder1.setVisibility(View.GONE);
        layout_fielder2.setVisibility(View.GONE);

        //set extras spinner
        String[] extras = new String[]{"Fair Delivery", "No Ball", "Wide Ball"};
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, extras);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_extra.setAdapter(spinnerArrayAdapter);

        //set runstype spinner
        String[] runstype = new String[]{"Bat Runs", "Leg-Bye Runs", "Bye Runs"};
        spinnerArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, runstype);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_runstype.setAdapter(spinnerArrayAdapter);

        sp_extra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String item = sp_extra.getItemAtPosition(position).toString();
                // The comparison is against the spinner's display string, so it must match the
                // extras array text exactly. A wide hides the run-type choice.
                if (item.equals("Wide Ball")) {
                    LL_runstype.setVisibility(View.GONE);
                } else {
                    LL_runstype.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Holds the same value as fieldingSide for use inside the click listener.
        String finalFieldingSide = fieldingSide;
        RL_batsmen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LimitedExternalActivity.TieState.contains("Super Over")) {
                    selected_outId = LimitedExternalActivity.Striker;
                } else {
                    selected_outId = LimitedExternalActivity.tieStriker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.selection_border);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);
            }
        });

        RL_batsmen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LimitedExternalActivity.TieState.contains("Super Over")) {
                    selected_outId = LimitedExternalActivity.Non_Striker;
                } else {
                    selected_outId = LimitedExternalActivity.tieNon_Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
                RL_batsmen2.setBackgroundResource(R.drawable.selection_border);
            }
        });

        plus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty text counts as 0. The value only increases up to 10, so pressing plus at
                // 10 does nothing.
                int plus_count = 0;
                if (!edit_runs.getText().toString().trim().equals("")) {
                    plus_count = Integer.parseInt(edit_runs.getText().toString());
                }
                if (plus_count < 10) {
                    plus_count++;
                    edit_runs.setText(plus_count + "");
                }
            }
        });

        minus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int minus_count = 0;
                if (!edit_runs.getText().toString().trim().equals("")) {
                    minus_count = Integer.parseInt(edit_runs.getText().toString());
                }
                // Empty text counts as 0. The count never goes below 0.
                if (minus_count > 0) {
                    minus_count--;
                    edit_runs.setText(minus_count + "");
                }
            }
        });

        builder.setCancelable(true);
        AlertDialog alert = builder.create();
        // Save's listener is attached after show(). This still happens before any click can be
        // delivered, since both run on the UI thread.
        alert.show();

        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the plus and minus buttons, this does not map empty text to 0.
                // Integer.parseInt needs a number in the field when Save is pressed.
                String runs = edit_runs.getText().toString().trim();
                String extras = sp_extra.getSelectedItem().toString();
                String runstype = sp_runstype.getSelectedItem().toString();
                // Our Team fielding means the external side is batting, so no batsman is picked
                // and the current striker is recorded as out. Only when External Team is fielding
                // does the save need a selection other than "-".
                if (!selected_outId.equals("-") || fieldingSide.equals("Our Team")) {
                    if (finalFieldingSide.equals("Our Team")) {
                        // In a super over the tie striker is used, not the main-innings striker.
                        if (LimitedExternalActivity.TieState.contains("Super Over"))
                            checkSave_obstruct(Integer.parseInt(runs), LimitedExternalActivity.tieStriker, extras, runstype);
                        else
                            checkSave_obstruct(Integer.parseInt(runs), LimitedExternalActivity.Striker, extras, runstype);
                    } else {
                        checkSave_obstruct(Integer.parseInt(runs), selected_outId, extras, runstype);
                    }
                    // The dialog closes only after a save call. A missing selection leaves it open
                    // with a toast.
                    alert.dismiss();
                } else {
                    Toast.makeText(getContext(), "Please select 'Out Batsmen'.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
