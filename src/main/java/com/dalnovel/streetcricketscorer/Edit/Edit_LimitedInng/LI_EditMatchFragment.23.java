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

public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    public static LimitedInternalActivity LIA= new LimitedInternalActivity();

    /**
     * "-" marks that no out batsman has been chosen; save refuses to proceed while it is set.
     */
    String selected_outId ="-";
    /**
     * Shows the obstructing-the-field dialog: the user picks which batsman is out, the delivery
     * type and the runs, and the values are handed to checkSave_obstruct.
     */
    public void showDialog_obstructfield(){
        // Reset on each opening so a choice from an earlier dialog is not carried over.
        selected_outId="-";
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_runout, null);
        AlertDialog.Builder alertdialog=new AlertDialog.Builder(getContext());
        alertdialog.setView(view);
        final RelativeLayout RL_batsmen1=view.findViewById(R.id.RL_batsmen1);
        final RelativeLayout RL_batsmen2=view.findViewById(R.id.RL_batsmen2);
        final CircleImageView profile_image1=view.findViewById(R.id.profile_image1);
        final CircleImageView profile_image2=view.findViewById(R.id.profile_image2);
        final TextView tv_batsmen1=view.findViewById(R.id.tv_batsmen1);
        final TextView tv_batsmen2=view.findViewById(R.id.tv_batsmen2);
        final TextView tv_score1=view.findViewById(R.id.tv_score1);
        final TextView tv_score2=view.findViewById(R.id.tv_score2);
        final Spinner sp_extra=view.findViewById(R.id.spinner_extras);
        final LinearLayout LL_runstype=view.findViewById(R.id.LL_runstype);
        final Spinner sp_runstype=view.findViewById(R.id.spinner_runtype);
        final EditText edit_runs=view.findViewById(R.id.edit_runs);
        TextView plus_btn=view.findViewById(R.id.plus_btn);
        TextView minus_btn=view.findViewById(R.id.minus_btn);


        Button button_save=view.findViewById(R.id.button_save);

        TextView textview_header=view.findViewById(R.id.textview_header);
        textview_header.setText("Obstructing field out details");

        String image1, image2;
        // In a Super Over the tie* fields hold the current batsmen and their figures, so every
        // lookup in this dialog branches on TieState.
        if(LIA.TieState.contains("Super Over")){
            tv_batsmen1.setText(GroupActivity.getPlayername(LIA.tieStriker));
            tv_batsmen2.setText(GroupActivity.getPlayername(LIA.tieNon_Striker));

            // The runs and balls lists are read at the index the striker has in
            // tieBattingPID_arrList, so the three lists must stay in step and the striker must be
            // in that list.
            tv_score1.setText("Score  : "+LIA.tieBatsmenRuns_arrList.get(LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker))+"* ("
                    +LIA.tieBatsmenBalls_arrList.get(LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker))+")");

            tv_score2.setText("Score  : "+LIA.tieBatsmenRuns_arrList.get(LIA.tieBattingPID_arrList.indexOf(LIA.tieNon_Striker))+"* ("
                    +LIA.tieBatsmenBalls_arrList.get(LIA.tieBattingPID_arrList.indexOf(LIA.tieNon_Striker))+")");

            image1=GroupActivity.getPlayerImage(LIA.tieStriker);
            image2=GroupActivity.getPlayerImage(LIA.tieNon_Striker);
        }
        else{
            tv_batsmen1.setText(GroupActivity.getPlayername(LIA.Striker));
            tv_batsmen2.setText(GroupActivity.getPlayername(LIA.Non_Striker));

            // The batsman is found by scanning the batting list; if neither id is present, the
            // score text keeps its layout default.
            for(int i=0;i<LIA.BattingPID_arrList.size();i++)
                if(LIA.BattingPID_arrList.get(i).equals(LIA.Striker))
                    tv_score1.setText("Score  : "+LIA.BatsmenRuns_arrList.get(i)+"* ("
                            +LIA.BatsmenBallsF_arrList.get(i)+")");
            for(int i=0;i<LIA.BattingPID_arrList.size();i++)
                if(LIA.BattingPID_arrList.get(i).equals(LIA.Non_Striker))
                    tv_score2.setText("Score  : "+LIA.BatsmenRuns_arrList.get(i)+"* ("
                            +LIA.BatsmenBallsF_arrList.get(i)+")");
            image1=GroupActivity.getPlayerImage(LIA.Striker);
            image2=GroupActivity.getPlayerImage(LIA.Non_Striker);
        }

        RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
        RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

        // The "default" marker means the player has no picture, so the bundled image is shown
        // without any lookup.
        if(image1.equals("default")){
            Picasso.get().load(R.drawable.default_img).into(profile_image1);
        }
        else {
            // Final copy so the anonymous callback can capture it.
            final String imagePath=image1;
            // The cached copy is tried first; on a cache miss onError loads the same path again
            // over the network, with the bundled image as placeholder.
            Picasso.get().load(image1).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image1, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(imagePath).placeholder(R.drawable.default_img).into(profile_image1);
                }
            });
        }

        if(image2.equals("default"))
            Picasso.get().load(R.drawable.default_img).into(profile_image2);
        else {
            final String imagePath=image2;
            Picasso.get().load(image2).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image2, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(imagePath).placeholder(R.drawable.default_img).into(profile_image2);
                }
            });
        }


        //hide fielder layout
        LinearLayout fielder1=view.findViewById(R.id.layoutfielder1);
        LinearLayout fielder2=view.findViewById(R.id.layoutfielder2);
        // This dialog reuses the run-out layout; obstruction credits no fielder, so both fielder
        // rows are hidden.
        fielder1.setVisibility(View.GONE);
        fielder2.setVisibility(View.GONE);

        //Spinner extras...
        String[] arr_extras={
                "Fair Delivery",
                "No Ball",
                "Wide Ball"
        };
        ArrayAdapter<String> ad1= new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, arr_extras);
        ad1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_extra.setAdapter(ad1);

        //Spinner Runs Type...
        String[] runsType={
                "Bat Runs",
                "Leg-Bye Runs",
                "Bye Runs"
        };
        ArrayAdapter<String> ad2= new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, runsType);
        ad2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_runstype.setAdapter(ad2);

        sp_extra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The runs-type row is hidden for a wide; save still reads the runs-type spinner,
                // so its last selection is passed on. The match is on the label text, so it must
                // equal the entry in arr_extras.
                if(sp_extra.getItemAtPosition(position).toString().equals("Wide Ball")){
                    LL_runstype.setVisibility(View.GONE);
                }
                else
                    LL_runstype.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        RL_batsmen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TieState is read at tap time, so the stored id follows whichever innings is
                // active then.
                if(LIA.TieState.contains("Super Over"))
                    selected_outId = LIA.tieStriker;
                else
                    selected_outId = LIA.Striker;
                RL_batsmen1.setBackgroundResource(R.drawable.selection_border);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);
            }
        });
        RL_batsmen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LIA.TieState.contains("Super Over"))
                    selected_outId = LIA.tieNon_Striker;
                else
                    selected_outId = LIA.Non_Striker;
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
                RL_batsmen2.setBackgroundResource(R.drawable.selection_border);
            }
        });
        plus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int runs=0;
                if(!edit_runs.getText().toString().trim().equals(""))
                    runs=Integer.parseInt(edit_runs.getText().toString());
                // The buttons keep the value between 0 and 10, e.g. 9 becomes 10 and 10 stays 10;
                // a typed value is not limited here.
                if(runs<10)
                    edit_runs.setText(""+(runs+1));
            }
        });
        minus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int runs=0;
                if(!edit_runs.getText().toString().trim().equals(""))
                    runs=Integer.parseInt(edit_runs.getText().toString());
                if(runs>0)
                    edit_runs.setText(""+(runs-1));
            }
        });



        alertdialog.setCancelable(true);

        final AlertDialog dialog=alertdialog.create();
        dialog.show();

        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String runs=edit_runs.getText().toString().trim();
                String extras=sp_extra.getSelectedItem().toString();
                String runstype=sp_runstype.getSelectedItem().toString();
                // The dialog stays open until a batsman is chosen.
                if(selected_outId.equals("-"))
                    Toast.makeText(getContext(), "Please select 'Out Batsmen'.", Toast.LENGTH_SHORT).show();

                else {
                    int Runs=Integer.parseInt(runs);
                    // The batsman id and the spinner labels are passed on exactly as shown, so
                    // checkSave_obstruct depends on these label strings.
                    checkSave_obstruct(Runs,selected_outId,extras,runstype);

                    dialog.dismiss();
                }
            }
        });

    }
}
