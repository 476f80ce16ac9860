package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * Fragment for editing a match's centre view; it builds the dialog that records an
 * obstructing-the-field dismissal for either batsman at the crease.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    EditTourMatchInningActivity LIA=new EditTourMatchInningActivity();

    /**
     * Holds the ID of the batsman chosen as out; "-" means no one is chosen yet, and saving is
     * refused while it stays "-".
     */
    String selectedOutId="-";

    /**
     * Shows the obstructing-field dialog. It reads the striker, non-striker and their figures from
     * the static fields of EditTourMatchInningActivity, so these must be set first.
     */
    public void showDialog_obstructfield() {
        // Reset so a choice from an earlier dialog can't carry over into this one.
        selectedOutId="-";
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_runout, null);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());

        alertDialog.setView(view);

        Spinner sp_extra=view.findViewById(R.id.spinner_extras);
        Spinner sp_runstype=view.findViewById(R.id.spinner_runtype);
        EditText edit_runs=view.findViewById(R.id.edit_runs);
        TextView plus_btn=view.findViewById(R.id.plus_btn);
        TextView minus_btn=view.findViewById(R.id.minus_btn);
        Button button_save=view.findViewById(R.id.button_save);
        TextView textview_header=view.findViewById(R.id.textview_header);
        RelativeLayout RL_batsmen1=view.findViewById(R.id.RL_batsmen1);
        RelativeLayout RL_batsmen2=view.findViewById(R.id.RL_batsmen2);

        ImageView profile_image1=view.findViewById(R.id.profile_image1);
        ImageView profile_image2=view.findViewById(R.id.profile_image2);

        TextView tv_batsmen1=view.findViewById(R.id.tv_batsmen1);
        TextView tv_batsmen2=view.findViewById(R.id.tv_batsmen2);

        TextView tv_score1=view.findViewById(R.id.tv_score1);
        TextView tv_score2=view.findViewById(R.id.tv_score2);

        String batsman1_img,batsman2_img;
        // In a super over, the tie* players and lists are used instead of the main innings ones.
        // Both batsmen must be in the matching batting-ID list, or indexOf gives -1 and get()
        // throws.
        if(EditTourMatchInningActivity.TieState.contains("Super Over")){//If super over
            tv_batsmen1.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.tieStriker));
            tv_batsmen2.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.tieNon_Striker));
            tv_score1.setText("Score  : "+EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker))
                    +"* ("+EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker))+")");
            tv_score2.setText("Score  : "+EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieNon_Striker))
                    +"* ("+EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieNon_Striker))+")");
            batsman1_img=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.tieStriker);
            batsman2_img=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.tieNon_Striker);
        }else {
            tv_batsmen1.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.Striker));
            tv_batsmen2.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.Non_Striker));
            tv_score1.setText("Score  : " + EditTourMatchInningActivity.BatsmenRuns_arrList.get(EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker))
                    + "* (" + EditTourMatchInningActivity.BatsmenBallsF_arrList.get(EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker)) + ")");
            tv_score2.setText("Score  : " + EditTourMatchInningActivity.BatsmenRuns_arrList.get(EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Non_Striker))
                    + "* (" + EditTourMatchInningActivity.BatsmenBallsF_arrList.get(EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Non_Striker)) + ")");
            batsman1_img=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.Striker);
            batsman2_img=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.Non_Striker);
        }

        RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
        RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

        //Load profile image
        if(batsman1_img.equals("default")){
            Picasso.get().load(R.drawable.default_img).into(profile_image1);
        }else {
            String imgpath=batsman1_img;
            // Try the local cache first (OFFLINE policy); only if that fails does onError fetch
            // from the network, showing the default image until it arrives.
            Picasso.get().load(batsman1_img).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image1, new Callback() {
                @Override
                public void onSuccess() { }
                @Override
                public void onError(Exception e) {
                    Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(profile_image1);
                }
            });
        }
        if(batsman2_img.equals("default")){
            Picasso.get().load(R.drawable.default_img).into(profile_image2);
        }else {
            String imgpath=batsman2_img;
            Picasso.get().load(batsman2_img).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image2, new Callback() {
                @Override
                public void onSuccess() { }
                @Override
                public void onError(Exception e) {
                    Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(profile_image2);
                }
            });
        }

        textview_header.setText("Obstructing field out details");
        LinearLayout layoutfielder1=view.findViewById(R.id.layoutfielder1);
        LinearLayout layoutfielder2=view.findViewById(R.id.layoutfielder2);
        // The shared run-out layout's fielder sections are hidden; this dismissal records no
        // fielder.
        layoutfielder1.setVisibility(View.GONE);
        layoutfielder2.setVisibility(View.GONE);

        //Extra Runs Spinner
        String[] items = new String[]{"Fair Delivery", "No Ball", "Wide Ball"};
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, items);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_extra.setAdapter(dataAdapter);
        String[] items1 = new String[]{"Bat Runs", "Leg-Bye Runs", "Bye Runs"};
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, items1);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_runstype.setAdapter(dataAdapter1);

        plus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int runs=0;
                // A blank field counts as 0. The check trims the text but the untrimmed text is
                // parsed.
                if(!edit_runs.getText().toString().trim().equals("")) {
                    runs = Integer.parseInt(edit_runs.getText().toString());
                }
                // The plus button stops at 10 and the minus button at 0. A value typed into the
                // field is not limited here.
                if (runs < 10) {
                    runs++;
                    edit_runs.setText("" + runs);
                }
            }
        });
        minus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int runs=0;
                if(!edit_runs.getText().toString().trim().equals("")) {
                    runs = Integer.parseInt(edit_runs.getText().toString());
                }
                if (runs > 0) {
                    runs--;
                    edit_runs.setText("" + runs);
                }
            }
        });
        RL_batsmen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The super-over check runs at click time, picking the same player that was shown
                // in the first card.
                if(EditTourMatchInningActivity.TieState.contains("Super Over"))
                    selectedOutId=EditTourMatchInningActivity.tieStriker;
                else
                    selectedOutId=EditTourMatchInningActivity.Striker;
                // The blue border marks the chosen card; the other card is reset so only one is
                // highlighted.
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border_blue);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);
            }
        });
        RL_batsmen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(EditTourMatchInningActivity.TieState.contains("Super Over"))
                    selectedOutId=EditTourMatchInningActivity.tieNon_Striker;
                else
                    selectedOutId=EditTourMatchInningActivity.Non_Striker;
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border_blue);
            }
        });

        alertDialog.setCancelable(true);
        AlertDialog dialog = alertDialog.create();
        dialog.show();

        // Set after create() because the listener closes this dialog instance. The button lives in
        // the custom view, so clicking it does not dismiss the dialog by itself.
        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String extra_runs=edit_runs.getText().toString().trim();
                String extras=sp_extra.getSelectedItem().toString();
                String runs_type=sp_runstype.getSelectedItem().toString();

                // Without a chosen batsman the dialog stays open and nothing is saved.
                if(selectedOutId.equals("-")){
                    Toast.makeText(getContext(),"Please select 'Out Batsmen'",Toast.LENGTH_SHORT).show();
                }else {
                    // An empty runs field counts as 0, as with the plus/minus buttons
                    int totalRuns = extra_runs.equals("") ? 0 : Integer.parseInt(extra_runs);
                    // Close only after the save call returns, so a throw there leaves the dialog
                    // open.
                    checkSave_obstruct(totalRuns, selectedOutId,extras, runs_type);
                    dialog.dismiss();
                }
            }
        });
    }

}
