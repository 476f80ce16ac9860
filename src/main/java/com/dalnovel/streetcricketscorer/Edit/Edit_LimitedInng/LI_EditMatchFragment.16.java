package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;

public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner
{
    public static LimitedInternalActivity LIA = new LimitedInternalActivity();

    Button btn_noball;


    /**
     * Attaches the no ball handler to btn_noball, so btn_noball must be assigned before this is
     * called. Each call replaces the previous listener.
     */
    public void noBall_Clicked()
    {
        btn_noball.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A tie state containing "Super Over" is checked before InngState, so during a
                // super over the tie batsmen and tie bowler fields are used instead of the regular
                // ones, whatever InngState holds.
                if (LIA.TieState.contains("Super Over"))
                {
                    // "-" marks an empty batsman slot; both slots must be filled before a no ball
                    // can be recorded.
                    if (!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-"))
                    {
                        if (!LIA.tieBowlerState.equals("not added"))
                        {
                            PopupMenu popupmenu = new PopupMenu(getContext(), btn_noball);
                            popupmenu.getMenuInflater().inflate(R.menu.btn_noball_menu, popupmenu.getMenu());

                            popupmenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                            {
                                @Override
                                public boolean onMenuItemClick(MenuItem item)
                                {
                                    switch (item.getItemId())
                                    {
                                        case R.id.item_no:
                                            addRuns_extras_noball(0,"bat","-");
                                            break;
                                        case R.id.item_no_1:
                                            // In a super over, runs 1 to 7 always open the run
                                            // type choice, with no check of setting_byleg.
                                            check_noBall_RunsType(1,"-");
                                            break;
                                        case R.id.item_no_2:
                                            check_noBall_RunsType(2,"-");
                                            break;
                                        case R.id.item_no_3:
                                            check_noBall_RunsType(3,"-");
                                            break;
                                        case R.id.item_no_4:
                                            check_noBall_RunsType(4,"-");
                                            break;
                                        case R.id.item_no_5:
                                            check_noBall_RunsType(5,"-");
                                            break;
                                        case R.id.item_no_6:
                                            check_noBall_RunsType(6,"-");
                                            break;
                                        case R.id.item_no_7:
                                            check_noBall_RunsType(7,"-");
                                            break;
                                        case R.id.item_no_four:
                                            addRuns_extras_noball(4,"bat","boundary");
                                            break;
                                        case R.id.item_no_six:
                                            addRuns_extras_noball(6,"bat","boundary");
                                            break;
                                        case R.id.item_no_1d:
                                            check_noBall_RunsType(1,"dec");
                                            break;
                                    }
                                    return true;
                                }
                            });
                            popupmenu.show();
                        }
                        else
                            Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(getContext(),"You have not added Batsmens!!",Toast.LENGTH_SHORT).show();
                        // The striker is asked for first; only when the striker is set and the
                        // non-striker is still "-" does the dialog ask for the non-striker.
                        if (LIA.tieStriker.equals("-"))
                            showBatsmenList_dialog("add Striker");
                        else
                            showBatsmenList_dialog("add NonStriker");
                    }
                }
                else if (LIA.InngState.equals("running"))
                {
                    if (!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-"))
                    {
                        if (!LIA.BowlerState.equals("not added"))
                        {
                            PopupMenu popupmenu = new PopupMenu(getContext(), btn_noball);
                            popupmenu.getMenuInflater().inflate(R.menu.btn_noball_menu, popupmenu.getMenu());

                            popupmenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                            {
                                @Override
                                public boolean onMenuItemClick(MenuItem item)
                                {
                                    switch (item.getItemId())
                                    {
                                        // A plain no ball with nothing scored off it adds 0 bat
                                        // runs with tag "-".
                                        case R.id.item_no:
                                            addRuns_extras_noball(0,"bat","-");
                                            break;
                                        case R.id.item_no_1:
                                            // With setting_byleg "ON" the scorer picks bat,
                                            // leg-bye or bye runs; otherwise the runs go straight
                                            // to the batsman as "bat".
                                            if (LIA.setting_byleg.equals("ON"))
                                                check_noBall_RunsType(1,"-");
                                            else
                                                addRuns_extras_noball(1,"bat","-");
                                            break;
                                        case R.id.item_no_2:
                                            if (LIA.setting_byleg.equals("ON"))
                                                check_noBall_RunsType(2,"-");
                                            else
                                                addRuns_extras_noball(2,"bat","-");
                                            break;
                                        case R.id.item_no_3:
                                            if (LIA.setting_byleg.equals("ON"))
                                                check_noBall_RunsType(3,"-");
                                            else
                                                addRuns_extras_noball(3,"bat","-");
                                            break;
                                        case R.id.item_no_4:
                                            if (LIA.setting_byleg.equals("ON"))
                                                check_noBall_RunsType(4,"-");
                                            else
                                                addRuns_extras_noball(4,"bat","-");
                                            break;
                                        case R.id.item_no_5:
                                            if (LIA.setting_byleg.equals("ON"))
                                                check_noBall_RunsType(5,"-");
                                            else
                                                addRuns_extras_noball(5,"bat","-");
                                            break;
                                        case R.id.item_no_6:
                                            if (LIA.setting_byleg.equals("ON"))
                                                check_noBall_RunsType(6,"-");
                                            else
                                                addRuns_extras_noball(6,"bat","-");
                                            break;
                                        case R.id.item_no_7:
                                            if (LIA.setting_byleg.equals("ON"))
                                                check_noBall_RunsType(7,"-");
                                            else
                                                addRuns_extras_noball(7,"bat","-");
                                            break;
                                        // item_no_four and item_no_six are hit boundaries: always
                                        // bat runs tagged "boundary" and never asked about.
                                        // item_no_4 and item_no_6 are run 4 and 6, tagged "-".
                                        case R.id.item_no_four:
                                            addRuns_extras_noball(4,"bat","boundary");
                                            break;
                                        case R.id.item_no_six:
                                            addRuns_extras_noball(6,"bat","boundary");
                                            break;
                                        // A single declared run is passed on as "dec" so it is
                                        // kept apart from an ordinary single.
                                        case R.id.item_no_1d:
                                            if (LIA.setting_byleg.equals("ON"))
                                                check_noBall_RunsType(1,"dec");
                                            else
                                                addRuns_extras_noball(1,"bat","dec");

                                            break;
                                    }
                                    // Returns true for every id, so the click is consumed even
                                    // when no case matched and nothing was recorded.
                                    return true;
                                }
                            });
                            popupmenu.show();
                        }
                        else
                            Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(getContext(),"You have not added Batsmens!!",Toast.LENGTH_SHORT).show();
                        if (LIA.Striker.equals("-"))
                            showBatsmenList_dialog("add Striker");
                        else
                            showBatsmenList_dialog("add NonStriker");
                    }
                }
                else
                    Toast.makeText(getContext(),"Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!",Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Asks whether the no ball runs came off the bat, as leg-byes or as byes, then records them
     * with dec_type passed through unchanged.
     */
    public void check_noBall_RunsType(int noRuns,String dec_type)
    {
        // For example, noRuns 3 gives "No Ball + 3 runs", and noRuns 1 with "dec" gives "No Ball +
        // 1 declare run".
        String title = "No Ball + "+noRuns+" runs";
        if (noRuns == 1 && dec_type.equals("dec"))
            title = "No Ball + 1 declare run";

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        // Dismissing the dialog without OK records nothing.
        builder.setCancelable(true);
        String[] type_arr = {"Bat Runs","Leg-Bye Runs","Bye Runs"};
        // Row 0, "Bat Runs", starts checked, so a position is set when OK is pressed. The empty
        // listener is there because the choice is read only on OK.
        builder.setSingleChoiceItems(type_arr, 0, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int pos) {}
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int pos)
            {
                ListView lw = ((AlertDialog)dialogInterface).getListView();
                int checkedItem_pos = lw.getCheckedItemPosition();
                // The checked position indexes type_arr directly, so the list order must match the
                // labels compared below.
                String chose_type = type_arr[checkedItem_pos];
                String runs_type="";
                // Any label other than the first two falls through to "bye", so a new label added
                // to type_arr would be recorded as byes unless it is handled here.
                if (chose_type.equals("Bat Runs"))
                    runs_type = "bat";
                else if(chose_type.equals("Leg-Bye Runs"))
                    runs_type = "legbye";
                else
                    runs_type = "bye";

                addRuns_extras_noball(noRuns,runs_type,dec_type);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
