package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;

/**
 * The scoring buttons pass the run count, a type ("bat", "bye" or "legbye") and an extra flag to
 * addRuns_toStriker.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * This static field must be set before any method here runs. Every method reads match state
     * from it, and a null value fails on first access.
     */
    public static LimitedExternalActivity LEx;
    Button btn_zero, btn_one, btn_two, btn_three, btn_four, btn_five, btn_six, btn_seven;

    /**
     * Fills an empty crease end with a generated placeholder batsman, only while the innings is
     * running and the External Team is batting. A value of "-" marks the empty end. Filled ends
     * are left as they are, and if neither end is "-" nothing changes.
     */
    public void checkExternalBatsmen() {
        // This is a contains test, so any tie state that includes "Super Over" takes the tie
        // lists. Other states fall through to the main innings lists.
        if (LEx.TieState.contains("Super Over")) {
            if (LEx.tieInngState.equals("running")) {
                // The placeholder is added only when the batting side in the current super over
                // innings is "External Team".
                if ((LEx.tieInng.equals("1st") && LEx.tieBatFirstId.equals("External Team")) || (LEx.tieInng.equals("2nd") && LEx.tieBatSecondId.equals("External Team"))) {
                    if (LEx.tieStriker.equals("-")) { //check batsmen is out than only change else not
                        int b_no = 1;
                        for (int i = 0; i < LEx.tieBattingPID_arrList.size(); i++) {
                            if (LEx.tieBattingPID_arrList.get(i).contains("Batsmen_")) {
                                b_no++;
                            }
                        }
                        // The number counts only entries containing "Batsmen_", plus one, so other
                        // IDs in the list do not shift it. With Batsmen_1 and Batsmen_2 already
                        // listed, this gives "Batsmen_3". The count covers every innings stored in
                        // the shared tie list.
                        String striker = "Batsmen_" +
                                (b_no);
                        LEx.tieStriker = striker;

                        LEx.tieStrikerState = "canChange";
                        // The tie lists stay index-aligned with tieBattingPID_arrList. The innings
                        // is stored per entry because one list holds batsmen from both super over
                        // innings.
                        LEx.tieBattingPID_arrList.add(striker);
                        LEx.tieBattingIng_arrlist.add(LEx.tieInng);
                        LEx.tieBatsmenRuns_arrList.add("0");
                        LEx.tieBatsmenBalls_arrList.add("0");
                        LEx.tieBatsmenOutDetails_arrList.add("not out");
                        // This is called once per batsman added, so filling both ends calls it
                        // twice.
                        saveUndoData_inDatabase();
                    }

                    if (LEx.tieNon_Striker.equals("-")) { //check batsmen is out than only change else not

                        int b_no = 1;
                        for (int i = 0; i < LEx.tieBattingPID_arrList.size(); i++) {
                            if (LEx.tieBattingPID_arrList.get(i).contains("Batsmen_")) {
                                b_no++;
                            }
                        }
                        // The count is taken again after the striker may have been added, so
                        // filling both ends in one call gives consecutive numbers. For example
                        // Batsmen_3 goes to the striker and Batsmen_4 to the non-striker.
                        String non_striker = "Batsmen_" +
                                (b_no);
                        LEx.tieNon_Striker = non_striker;
                        LEx.tieNonStrikerState = "canChange";
                        LEx.tieBattingPID_arrList.add(non_striker);
                        LEx.tieBattingIng_arrlist.add(LEx.tieInng);
                        LEx.tieBatsmenRuns_arrList.add("0");
                        LEx.tieBatsmenBalls_arrList.add("0");
                        LEx.tieBatsmenOutDetails_arrList.add("not out");
                        saveUndoData_inDatabase();
                    }
                }
            }
        } else {
            if (LEx.InngState.equals("running")) {
                // The placeholder is added only when the External Team bats in the current
                // innings, "1st" or "2nd". Other values match neither side.
                if ((LEx.currentInning.equals("1st") && LEx.BatFirst.equals("External Team")) || (LEx.currentInning.equals("2nd") && LEx.BatSecond.equals("External Team"))) {
                    if (LEx.Striker.equals("-")) { //check batsmen is out than only change else not

                        // Here the number comes from the whole list size plus one, so every entry
                        // counts. With three entries the new name is "Batsmen_4".
                        String striker = "Batsmen_" +
                                (LEx.BattingPID_arrList.size() + 1);
                        LEx.Striker = striker;
                        LEx.StrikerState = "canChange";
                        // Every list below is index-aligned with BattingPID_arrList. Each added
                        // batsman must append exactly one default to each list, or later lookups
                        // by index read another batsman's figures.
                        LEx.BattingPID_arrList.add(striker);
                        LEx.BatsmenRuns_arrList.add("0");
                        LEx.BatsmenBallsF_arrList.add("0");
                        // The strike rate default keeps two decimals, unlike the other counters.
                        LEx.BatsmenSR_arrList.add("0.00");
                        LEx.Batsmen4s_arrList.add("0");
                        LEx.Batsmen6s_arrList.add("0");
                        LEx.BatsmenOutDetails_arrList.add("not out");
                        LEx.BatsmenOut_byFielder_arrList.add("-");
                        LEx.BatsmenOut_byFielder2_arrList.add("-");
                        LEx.BatsmenOut_byBowler_arrList.add("-");
                        LEx.WicketNo_arrList.add("-");
                        LEx.FallAtScore_arrList.add("-");
                        LEx.FallAtOver_arrList.add("-");

                        LEx.BatsmenPshipRuns_arrList.add("0");
                        LEx.BatsmenPshipBalls_arrList.add("0");
                        // A placeholder batsman starts with one career match and zero runs and
                        // high score.
                        LEx.BatsmenCareerMatches_arrList.add("1");
                        LEx.BatsmenCareerRuns_arrList.add("0");
                        LEx.BatsmenCareerHS_arrList.add("0");

                        saveUndoData_inDatabase();
                    }
                    if (LEx.Non_Striker.equals("-")) { //check batsmen is out than only change else not

                        // The size is read after the striker block may already have appended, so
                        // an empty striker and non-striker get consecutive numbers.
                        String non_striker = "Batsmen_" +
                                (LEx.BattingPID_arrList.size() + 1);
                        LEx.Non_Striker = non_striker;
                        LEx.NonStrikerState = "canChange";
                        LEx.BattingPID_arrList.add(non_striker);
                        LEx.BatsmenRuns_arrList.add("0");
                        LEx.BatsmenBallsF_arrList.add("0");
                        LEx.BatsmenSR_arrList.add("0.00");
                        LEx.Batsmen4s_arrList.add("0");
                        LEx.Batsmen6s_arrList.add("0");
                        LEx.BatsmenOutDetails_arrList.add("not out");
                        LEx.BatsmenOut_byFielder_arrList.add("-");
                        LEx.BatsmenOut_byFielder2_arrList.add("-");
                        LEx.BatsmenOut_byBowler_arrList.add("-");
                        LEx.WicketNo_arrList.add("-");
                        LEx.FallAtScore_arrList.add("-");
                        LEx.FallAtOver_arrList.add("-");

                        LEx.BatsmenPshipRuns_arrList.add("0");
                        LEx.BatsmenPshipBalls_arrList.add("0");
                        LEx.BatsmenCareerMatches_arrList.add("1");
                        LEx.BatsmenCareerRuns_arrList.add("0");
                        LEx.BatsmenCareerHS_arrList.add("0");

                        saveUndoData_inDatabase();

                    }
                }
            }


        }
    }

    /**
     * Each xx_Clicked only attaches a listener, so its button must already be assigned. Calling it
     * again replaces the previous listener on that button.
     */
    public void zero_Clicked() {
        btn_zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zero never offers byes or leg byes, whatever the setting.
                addRuns_toStriker(0, "bat", "-");
            }
        });
    }

    public void one_Clicked() {
        btn_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The setting is read at click time, so changing it takes effect without
                // reattaching the listener. The popup appears only when the value is exactly "ON".
                if (LEx.setting_byleg.equals("ON")) {
                    //creating a popup menu
                    PopupMenu popup = new PopupMenu(getContext(), btn_one);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.btn_one_menu, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_bat:
                                    addRuns_toStriker(1, "bat", "-");
                                    break;
                                case R.id.item_dec:
                                    // Only the one-run button offers the "dec" option.
                                    addRuns_toStriker(1, "bat", "dec");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(1, "bye", "-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(1, "legbye", "-");
                                    break;
                            }
                            // The click is reported as handled even for an item id that matches no
                            // case. In that case nothing is scored.
                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();
                } else {
                    addRuns_toStriker(1, "bat", "-");
                }

            }
        });
    }

    public void two_Clicked() {
        btn_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LEx.setting_byleg.equals("ON")) {
                    //creating a popup menu
                    PopupMenu popup = new PopupMenu(getContext(), btn_two);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.btn_two_menu, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_bat:
                                    addRuns_toStriker(2, "bat", "-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(2, "bye", "-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(2, "legbye", "-");
                                    break;
                            }
                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();
                } else {
                    addRuns_toStriker(2, "bat", "-");
                }
            }
        });
    }

    public void three_Clicked() {
        btn_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LEx.setting_byleg.equals("ON")) {
                    //creating a popup menu
                    PopupMenu popup = new PopupMenu(getContext(), btn_three);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.btn_three_menu, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_bat:
                                    addRuns_toStriker(3, "bat", "-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(3, "bye", "-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(3, "legbye", "-");
                                    break;
                            }
                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();
                } else {
                    addRuns_toStriker(3, "bat", "-");
                }
            }
        });
    }

    public void four_Clicked() {
        btn_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LEx.setting_byleg.equals("ON")) {
                    //creating a popup menu
                    PopupMenu popup = new PopupMenu(getContext(), btn_four);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.btn_four_menu, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_bat:
                                    addRuns_toStriker(4, "bat", "-");
                                    break;
                                case R.id.item_boundry:
                                    // Four can be recorded as plain running ("-") or as a
                                    // boundary. Only the popup offers the plain choice.
                                    addRuns_toStriker(4, "bat", "boundary");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(4, "bye", "-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(4, "legbye", "-");
                                    break;
                            }
                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();
                } else {
                    // Without the popup, four is always scored as a boundary.
                    addRuns_toStriker(4, "bat", "boundary");
                }
            }
        });
    }

    public void six_Clicked() {
        btn_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LEx.setting_byleg.equals("ON")) {
                    //creating a popup menu
                    PopupMenu popup = new PopupMenu(getContext(), btn_six);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.btn_six_menu, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_bat:
                                    addRuns_toStriker(6, "bat", "-");
                                    break;
                                case R.id.item_boundry:
                                    addRuns_toStriker(6, "bat", "boundary");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(6, "bye", "-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(6, "legbye", "-");
                                    break;
                            }
                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();
                } else {
                    // Without the popup, six is always scored as a boundary, the same as four.
                    addRuns_toStriker(6, "bat", "boundary");
                }
            }
        });
    }

    public void five_Clicked() {
        btn_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LEx.setting_byleg.equals("ON")) {
                    //creating a popup menu
                    PopupMenu popup = new PopupMenu(getContext(), btn_five);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.btn_five_menu, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_bat:
                                    addRuns_toStriker(5, "bat", "-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(5, "bye", "-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(5, "legbye", "-");
                                    break;
                            }
                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();
                } else {
                    // Five and seven have no boundary option, so their direct path uses "-".
                    addRuns_toStriker(5, "bat", "-");
                }
            }
        });
    }

    public void seven_Clicked() {
        btn_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LEx.setting_byleg.equals("ON")) {
                    //creating a popup menu
                    PopupMenu popup = new PopupMenu(getContext(), btn_seven);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.btn_seven_menu, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_bat:
                                    addRuns_toStriker(7, "bat", "-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(7, "bye", "-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(7, "legbye", "-");
                                    break;
                            }
                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();
                } else {
                    addRuns_toStriker(7, "bat", "-");
                }
            }
        });
    }

}
