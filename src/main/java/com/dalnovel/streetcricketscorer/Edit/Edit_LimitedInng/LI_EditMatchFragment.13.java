package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;

/**
 * Fragment for editing a limited-innings match. Each run button records its value through
 * addRuns_toStriker as a run type ("bat", "bye" or "legbye") plus a boundary flag ("-" or
 * "boundary").
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {
    public static LimitedInternalActivity LIA = new LimitedInternalActivity();

    Button btn_two,btn_three,btn_four,btn_five,btn_six,btn_seven;

    // When byes/leg byes are enabled, a popup asks how the runs were scored
    public void two_Clicked(){
        // Attaching a listener replaces any earlier one on the button. btn_two must already be
        // bound to its view before this is called, or it throws a NullPointerException.
        btn_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact, case-sensitive string "ON" opens the popup. Any other value
                // records the runs straight off the bat, and a null setting throws when the button
                // is clicked.
                if(LIA.setting_byleg.equals("ON")){
                    PopupMenu popupMenu = new PopupMenu(getContext(),btn_two);
                    // Every menu resource reuses the ids item_bat, item_bye and item_legbye, so
                    // the cases below must match those ids in each menu.
                    popupMenu.getMenuInflater().inflate(R.menu.btn_two_menu,popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            switch (menuItem.getItemId()){
                                case R.id.item_bat:
                                    addRuns_toStriker(2,"bat","-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(2,"bye","-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(2,"legbye","-");
                                    break;
                            }
                            // Returns true even when no case matched, so an unexpected item is
                            // consumed and records nothing.
                            return true;
                        }
                    });
                    popupMenu.show();
                } else{
                    addRuns_toStriker(2,"bat","-");
                }
            }
        });
    }

    public void three_Clicked(){
        btn_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LIA.setting_byleg.equals("ON")){
                    PopupMenu popupMenu = new PopupMenu(getContext(),btn_three);
                    popupMenu.getMenuInflater().inflate(R.menu.btn_three_menu,popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            switch (menuItem.getItemId()){
                                case R.id.item_bat:
                                    addRuns_toStriker(3,"bat","-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(3,"bye","-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(3,"legbye","-");
                                    break;
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                }else{
                    addRuns_toStriker(3,"bat","-");
                }

            }
        });
    }
    public void four_Clicked(){
        btn_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LIA.setting_byleg.equals("ON")){
                    PopupMenu popupMenu = new PopupMenu(getContext(),btn_four);
                    popupMenu.getMenuInflater().inflate(R.menu.btn_four_menu,popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            switch (menuItem.getItemId()){
                                case R.id.item_bat:
                                    addRuns_toStriker(4,"bat","-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(4,"bye","-");
                                    break;
                                // This extra item separates a hit boundary from four runs actually
                                // run. Choosing item_bat records the same 4 runs with "-", so it
                                // is not counted as a boundary.
                                case R.id.item_boundry:
                                    addRuns_toStriker(4,"bat","boundary");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(4,"legbye","-");
                                    break;
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                }else{
                    // With the popup off, a 4 is always recorded as a boundary, unlike the popup's
                    // item_bat choice.
                    addRuns_toStriker(4,"bat","boundary");
                }

            }
        });
    }
    public void six_Clicked(){
        btn_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LIA.setting_byleg.equals("ON")){
                    PopupMenu popupMenu = new PopupMenu(getContext(),btn_six);
                    popupMenu.getMenuInflater().inflate(R.menu.btn_six_menu,popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            switch (menuItem.getItemId()){
                                case R.id.item_bat:
                                    addRuns_toStriker(6,"bat","-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(6,"bye","-");
                                    break;
                                // Same split as for four: item_boundry records "boundary" and
                                // item_bat records 6 run with "-".
                                case R.id.item_boundry:
                                    addRuns_toStriker(6,"bat","boundary");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(6,"legbye","-");
                                    break;
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                }else{
                    // With the popup off, a 6 is always recorded as a boundary.
                    addRuns_toStriker(6,"bat","boundary");
                }
            }
        });
    }
    public void five_Clicked(){
        btn_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LIA.setting_byleg.equals("ON")){
                    PopupMenu popupMenu = new PopupMenu(getContext(),btn_five);
                    popupMenu.getMenuInflater().inflate(R.menu.btn_five_menu,popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            // Five has no boundary item, so it is never recorded as a boundary
                            // whether the popup is on or off.
                            switch (menuItem.getItemId()){
                                case R.id.item_bat:
                                    addRuns_toStriker(5,"bat","-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(5,"bye","-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(5,"legbye","-");
                                    break;
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                }else{
                    // Five falls back to "-", not "boundary", unlike four and six.
                    addRuns_toStriker(5,"bat","-");
                }
            }
        });
    }
    public void seven_Clicked(){
        btn_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LIA.setting_byleg.equals("ON")){
                    PopupMenu popupMenu = new PopupMenu(getContext(),btn_seven);
                    popupMenu.getMenuInflater().inflate(R.menu.btn_seven_menu,popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            // Like five, seven offers no boundary choice, so every path passes
                            // "-".
                            switch (menuItem.getItemId()){
                                case R.id.item_bat:
                                    addRuns_toStriker(7,"bat","-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(7,"bye","-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(7,"legbye","-");
                                    break;
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                }else{
                    addRuns_toStriker(7,"bat","-");
                }
            }
        });
    }

}
