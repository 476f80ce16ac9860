package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

/*
 * Handles the player selection for the match center and the on-screen run
 * buttons, which open menus of scoring options.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {


    /**
     * Each button must be non-null before its *_Clicked method is called.
     */
    Button btn_zero, btn_one, btn_two, btn_three, btn_four, btn_five, btn_six, btn_seven;

    /**
     * Static, so it is shared across instances. saveSelectedBatsmen closes it once a player is
     * recorded.
     */
    public static AlertDialog alertSelectPlayer;


    /**
     * Records the chosen player id as striker or non-striker and appends matching scorecard and
     * commentary rows. state must equal "add Striker" or "add NonStriker" exactly; any other value
     * assigns neither end but still adds every row below.
     */
    public void saveSelectedBatsmen(String striker, String state) {

        String playername = TournamentActivity.getPlayername(striker);

        // A super over keeps its own batting lists, so the regular innings scorecard stays
        // untouched while the tie is played.
        if (EditTourMatchInningActivity.TieState.contains("Super Over")) {

            if (state.equals("add Striker")) {
                EditTourMatchInningActivity.tieStriker = striker;
                EditTourMatchInningActivity.tieStrikerState = "canChange";

            } else if (state.equals("add NonStriker")) {
                EditTourMatchInningActivity.tieNon_Striker = striker;
                EditTourMatchInningActivity.tieNonStrikerState = "canChange";
            }

            // Unlike the regular innings, there is no lookup here. Every call appends a fresh row,
            // and the five tie lists stay index-aligned only because each gets exactly one add.
            EditTourMatchInningActivity.tieBattingPID_arrList.add(striker);

            EditTourMatchInningActivity.tieBattingIng_arrlist.add(EditTourMatchInningActivity.tieInng);
            EditTourMatchInningActivity.tieBatsmenRuns_arrList.add("0");
            EditTourMatchInningActivity.tieBatsmenBalls_arrList.add("0");
            EditTourMatchInningActivity.tieBatsmenOutDetails_arrList.add("not out");

            // The eight com lists are appended together so one index reads the same entry across
            // all of them. Ball, bowler, striker and runs hold "-" for this entry, and the player
            // id goes into the out-batsmen slot.
            EditTourMatchInningActivity.comBalls_arrList.add("-");
            EditTourMatchInningActivity.comBowler_arrList.add("-");
            EditTourMatchInningActivity.comStriker_arrList.add("-");
            EditTourMatchInningActivity.comRuns_arrList.add("-");
            EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
            EditTourMatchInningActivity.comBallType_arrList.add("normalStats");
            EditTourMatchInningActivity.comOutBatsmen_arrList.add(striker);
            EditTourMatchInningActivity.comStatsComm_arrList.add(playername + ", comes to the crease for super over");

        } else {

            if (state.equals("add Striker")) {
                EditTourMatchInningActivity.Striker = striker;
                EditTourMatchInningActivity.StrikerState = "canChange";

            } else if (state.equals("add NonStriker")) {
                EditTourMatchInningActivity.Non_Striker = striker;
                EditTourMatchInningActivity.NonStrikerState = "canChange";
            }

            // Copied after the assignment above so both positions reflect the pair including the
            // newly chosen player. The end that was not changed keeps its current value.
            EditTourMatchInningActivity.BatsmenPos1 = EditTourMatchInningActivity.Striker;
            EditTourMatchInningActivity.BatsmenPos2 = EditTourMatchInningActivity.Non_Striker;

            // a batsman already in the list is set back to "not out", a new one gets fresh entries
            int index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(striker);
            if (index > -1) {
                // Only the out status is reset. Runs, balls and the other figures at this index
                // are kept, so a returning batsman resumes from the earlier totals.
                EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(index, "not out");
            } else {
                // Every list below is indexed in parallel with BattingPID_arrList. Adding to one
                // without the others shifts every later lookup by index. Figures are stored as
                // strings, for example the strike rate starts as "0.00".
                EditTourMatchInningActivity.BattingPID_arrList.add(striker);
                EditTourMatchInningActivity.BatsmenRuns_arrList.add("0");
                EditTourMatchInningActivity.BatsmenBallsF_arrList.add("0");
                EditTourMatchInningActivity.BatsmenSR_arrList.add("0.00");
                EditTourMatchInningActivity.Batsmen4s_arrList.add("0");
                EditTourMatchInningActivity.Batsmen6s_arrList.add("0");
                EditTourMatchInningActivity.BatsmenOutDetails_arrList.add("not out");
                EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.add("-");
                EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.add("-");
                EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.add("-");
                EditTourMatchInningActivity.WicketNo_arrList.add("-");
                EditTourMatchInningActivity.FallAtScore_arrList.add("-");
                EditTourMatchInningActivity.FallAtOver_arrList.add("-");

                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.add("0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.add("0");

                // Career matches starts at "1", counting this match, while career runs and highest
                // score start at "0".
                EditTourMatchInningActivity.BatsmenCareerMatches_arrList.add("1");
                EditTourMatchInningActivity.BatsmenCareerRuns_arrList.add("0");
                EditTourMatchInningActivity.BatsmenCareerHS_arrList.add("0");
            }

            // Same commentary layout as the super over branch, with one entry per list so the
            // indexes stay aligned.
            EditTourMatchInningActivity.comBalls_arrList.add("-");
            EditTourMatchInningActivity.comBowler_arrList.add("-");
            EditTourMatchInningActivity.comStriker_arrList.add("-");
            EditTourMatchInningActivity.comRuns_arrList.add("-");
            EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
            EditTourMatchInningActivity.comBallType_arrList.add("normalStats");
            EditTourMatchInningActivity.comOutBatsmen_arrList.add(striker);
            EditTourMatchInningActivity.comStatsComm_arrList.add(playername + ", comes to the crease");
        }

        // Saved only after every list is updated, so the undo snapshot already contains the new
        // batsman.
        saveUndoData_inDatabase();
        // alertSelectPlayer is static and must be assigned before this runs, otherwise dismiss()
        // throws a NullPointerException.
        alertSelectPlayer.dismiss();
    }



    /**
     * Each *_Clicked method only attaches a listener, and calling it again replaces the previous
     * one. Zero has no options, so it scores straight away without a menu.
     */
    public void zero_Clicked() {
        btn_zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRuns_toStriker(0, "bat", "-");

            }
        });
    }

    public void one_Clicked() {
        btn_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new menu is built on every tap and anchored to this button.
                PopupMenu popupMenu = new PopupMenu(getContext(), btn_one);
                popupMenu.getMenuInflater().inflate(R.menu.btn_one_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // An item id not matched here adds no runs, but true is still returned, so
                        // the click counts as handled.
                        switch (item.getItemId()) {

                            case R.id.item_bat: {
                                addRuns_toStriker(1, "bat", "-");
                                break;
                            }

                            // Only the one-run menu offers "dec". Four and six are the only ones
                            // with "boundary".
                            case R.id.item_dec: {
                                addRuns_toStriker(1, "bat", "dec");
                                break;
                            }

                            case R.id.item_bye: {
                                addRuns_toStriker(1, "bye", "-");
                                break;
                            }

                            case R.id.item_legbye: {
                                addRuns_toStriker(1, "legbye", "-");
                                break;
                            }
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    public void two_Clicked() {
        btn_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), btn_two);
                popupMenu.getMenuInflater().inflate(R.menu.btn_two_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {

                            case R.id.item_bat: {
                                addRuns_toStriker(2, "bat", "-");
                                break;
                            }

                            case R.id.item_bye: {
                                addRuns_toStriker(2, "bye", "-");
                                break;
                            }

                            case R.id.item_legbye: {
                                addRuns_toStriker(2, "legbye", "-");
                                break;
                            }
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    public void three_Clicked() {
        btn_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), btn_three);
                popupMenu.getMenuInflater().inflate(R.menu.btn_three_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {

                            case R.id.item_bat: {
                                addRuns_toStriker(3, "bat", "-");
                                break;
                            }

                            case R.id.item_bye: {
                                addRuns_toStriker(3, "bye", "-");
                                break;
                            }

                            case R.id.item_legbye: {
                                addRuns_toStriker(3, "legbye", "-");
                                break;
                            }
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    public void four_Clicked() {
        btn_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), btn_four);
                popupMenu.getMenuInflater().inflate(R.menu.btn_four_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {

                            case R.id.item_bat: {
                                addRuns_toStriker(4, "bat", "-");
                                break;
                            }


                            // "boundary" is only ever passed with "bat". Byes and leg byes of four
                            // use "-".
                            case R.id.item_boundry: {
                                addRuns_toStriker(4, "bat", "boundary");
                                break;
                            }

                            case R.id.item_bye: {
                                addRuns_toStriker(4, "bye", "-");
                                break;
                            }

                            case R.id.item_legbye: {
                                addRuns_toStriker(4, "legbye", "-");
                                break;
                            }
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    public void six_Clicked() {
        btn_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), btn_six);
                popupMenu.getMenuInflater().inflate(R.menu.btn_six_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {

                            case R.id.item_bat: {
                                addRuns_toStriker(6, "bat", "-");
                                break;
                            }


                            // Same split as four: the boundary option and the plain bat option
                            // differ only in the third argument.
                            case R.id.item_boundry: {
                                addRuns_toStriker(6, "bat", "boundary");
                                break;
                            }

                            case R.id.item_bye: {
                                addRuns_toStriker(6, "bye", "-");
                                break;
                            }

                            case R.id.item_legbye: {
                                addRuns_toStriker(6, "legbye", "-");
                                break;
                            }
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    public void five_Clicked() {
        btn_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), btn_five);
                popupMenu.getMenuInflater().inflate(R.menu.btn_five_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {

                            case R.id.item_bat: {
                                addRuns_toStriker(5, "bat", "-");
                                break;
                            }

                            case R.id.item_bye: {
                                addRuns_toStriker(5, "bye", "-");
                                break;
                            }

                            case R.id.item_legbye: {
                                addRuns_toStriker(5, "legbye", "-");
                                break;
                            }
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    /**
     * Seven offers only bat, bye and leg bye, like two, three and five.
     */
    public void seven_Clicked() {
        btn_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), btn_seven);
                popupMenu.getMenuInflater().inflate(R.menu.btn_seven_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {

                            case R.id.item_bat: {
                                addRuns_toStriker(7, "bat", "-");
                                break;
                            }

                            case R.id.item_bye: {
                                addRuns_toStriker(7, "bye", "-");
                                break;
                            }

                            case R.id.item_legbye: {
                                addRuns_toStriker(7, "legbye", "-");
                                break;
                            }
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

}
