/*
 * Builds the rows of a searchable player list shown in a dialog, using three parallel lists of
 * names, role text and thumbnail paths that share one index per player. Each row shows the name,
 * the role, and an image taken from the local cache first and from the network if the cache
 * misses. When the keeper string equals "player of the match", the row switches to a statistics
 * layout that is decoded from the name and role strings. Search keeps full copies of all three
 * lists and rebuilds the visible lists from the indices that match, so the three lists stay
 * aligned.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnovel.streetcricketscorer.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose visible rows come from playername_arr, role_arr and thumbpath_arr; all three must
 * have the same length and order, because getView reads one index from each.
 */
public class CustomAlertAdpater extends ArrayAdapter implements Filterable {
    private final Activity context;
    /**
     * Has two uses: a row whose name equals it gets a grey background, and the exact value "player
     * of the match" switches every row to the statistics layout.
     */
    String keeper;
    /**
     * The plain lists are what getView reads and the filter rewrites; the full_ lists are copies
     * taken at construction that the filter always searches.
     */
    private ArrayList<String> playername_arr, full_playername_arr;
    private ArrayList<String> thumbpath_arr, full_thumbpath_arr;
    private ArrayList<String> role_arr, full_role_arr;

    public CustomAlertAdpater(Activity context, ArrayList<String> name, ArrayList<String> role,
                              ArrayList<String> thumbnail, String keep) {
        // The name list passed here is the one the superclass counts rows from, so the filter
        // edits it in place rather than replacing it.
        super(context, R.layout.dialog_listview, name);
        this.context = context;
        playername_arr = name;
        role_arr = role;
        thumbpath_arr = thumbnail;
        // Copies are taken before any filtering, so the filter can restore every player even after
        // the visible lists have been cut down.
        full_playername_arr = new ArrayList<>(name);
        full_role_arr = new ArrayList<>(role);
        full_thumbpath_arr = new ArrayList<>(thumbnail);
        keeper = keep;
    }

    /**
     * A new row is inflated on every call, so nothing from an earlier row carries over into this
     * one.
     */
    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.custom_playerlist, null, true);

        TextView tv_name = rowView.findViewById(R.id.textview_name);
        TextView tv_matches = rowView.findViewById(R.id.textview_matches);
        TextView tv_role = rowView.findViewById(R.id.textview_type);
        CircleImageView profileImage = rowView.findViewById(R.id.profile_image);

        LinearLayout LL_pom1 = rowView.findViewById(R.id.LL_pom1);
        LinearLayout LL_pom2 = rowView.findViewById(R.id.LL_pom2);
        LinearLayout LL_role = rowView.findViewById(R.id.LL_role);
        LinearLayout LL_edit = rowView.findViewById(R.id.LL_edit);
        LinearLayout LL_delete = rowView.findViewById(R.id.LL_delete);
        TextView tv_state = rowView.findViewById(R.id.textview_state);

        View separatorView = rowView.findViewById(R.id.view);
        // The shared row layout also serves other screens, so the separator, match count, edit,
        // delete and state controls are hidden in this dialog.
        separatorView.setVisibility(View.GONE);

        tv_matches.setVisibility(View.GONE);

        LL_edit.setVisibility(View.GONE);
        LL_delete.setVisibility(View.GONE);

        tv_state.setVisibility(View.GONE);

        tv_name.setText(playername_arr.get(position));
        tv_role.setText(role_arr.get(position));

        // The literal "default" means the player has no uploaded picture, so the bundled drawable
        // is used.
        if (thumbpath_arr.get(position).equals("default")) {
            Picasso.get().load(R.drawable.default_img).into(profileImage);
        } else {
            // The first load reads only from Picasso's cache (OFFLINE), so no network request is
            // made when the image is already stored.
            Picasso.get().load(thumbpath_arr.get(position))
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profileImage, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            // On a cache miss the same path is loaded again without the offline
                            // policy, so it may be fetched from the network, with the default
                            // image shown while it loads.
                            Picasso.get().load(thumbpath_arr.get(position))
                                    .placeholder(R.drawable.default_img).into(profileImage);
                        }
                    });
        }
        if (playername_arr.get(position).equals(keeper)) {
            rowView.setBackgroundColor(Color.GRAY);
        }

        // An empty role hides the whole role block instead of leaving a blank label.
        if (role_arr.get(position).equals("")) {
            LL_role.setVisibility(View.GONE);
        } else {
            LL_role.setVisibility(View.VISIBLE);
        }

        // Both statistics blocks start hidden and are shown only when the loop below fills their
        // first slot.
        LL_pom1.setVisibility(View.GONE);
        LL_pom2.setVisibility(View.GONE);

        // Statistics mode replaces the role line with a match count and up to eight label and
        // value pairs.
        if (keeper.equals("player of the match")) {

            LL_role.setVisibility(View.GONE);
            tv_matches.setVisibility(View.VISIBLE);

            // The name must have the form "name`count"; for example "Rohit`3" shows "Rohit" and "
            // (3)". A name without a backtick makes index 1 throw ArrayIndexOutOfBoundsException.
            String[] matches_count_arr = playername_arr.get(position).split("`");
            tv_name.setText(matches_count_arr[0]);
            tv_matches.setText(" (" + matches_count_arr[1] + ")");

            TextView tv_header1 = rowView.findViewById(R.id.tv_header1);
            TextView tv_header2 = rowView.findViewById(R.id.tv_header2);
            TextView tv_header3 = rowView.findViewById(R.id.tv_header3);
            TextView tv_header4 = rowView.findViewById(R.id.tv_header4);
            TextView tv_header5 = rowView.findViewById(R.id.tv_header5);
            TextView tv_header6 = rowView.findViewById(R.id.tv_header6);
            TextView tv_header7 = rowView.findViewById(R.id.tv_header7);
            TextView tv_header8 = rowView.findViewById(R.id.tv_header8);

            TextView tv_value1 = rowView.findViewById(R.id.tv_value1);
            TextView tv_value2 = rowView.findViewById(R.id.tv_value2);
            TextView tv_value3 = rowView.findViewById(R.id.tv_value3);
            TextView tv_value4 = rowView.findViewById(R.id.tv_value4);
            TextView tv_value5 = rowView.findViewById(R.id.tv_value5);
            TextView tv_value6 = rowView.findViewById(R.id.tv_value6);
            TextView tv_value7 = rowView.findViewById(R.id.tv_value7);
            TextView tv_value8 = rowView.findViewById(R.id.tv_value8);

            View view1 = rowView.findViewById(R.id.view1);
            View view2 = rowView.findViewById(R.id.view2);
            View view3 = rowView.findViewById(R.id.view3);
            View view4 = rowView.findViewById(R.id.view4);
            View view5 = rowView.findViewById(R.id.view5);
            View view6 = rowView.findViewById(R.id.view6);


            // Every slot and separator is hidden first, so only the slots the loop fills become
            // visible.
            tv_header1.setVisibility(View.GONE);
            tv_header2.setVisibility(View.GONE);
            tv_header3.setVisibility(View.GONE);
            tv_header4.setVisibility(View.GONE);
            tv_header5.setVisibility(View.GONE);
            tv_header6.setVisibility(View.GONE);
            tv_header7.setVisibility(View.GONE);
            tv_header8.setVisibility(View.GONE);

            tv_value1.setVisibility(View.GONE);
            tv_value2.setVisibility(View.GONE);
            tv_value3.setVisibility(View.GONE);
            tv_value4.setVisibility(View.GONE);
            tv_value5.setVisibility(View.GONE);
            tv_value6.setVisibility(View.GONE);
            tv_value7.setVisibility(View.GONE);
            tv_value8.setVisibility(View.GONE);

            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
            view5.setVisibility(View.GONE);
            view6.setVisibility(View.GONE);

            // Entries are "name:value" pairs separated by '|'; values containing '-' are skipped
            String[] pom_roles = role_arr.get(position).split("\\|");
            // n is the next free display slot (1 to 8) and moves only for entries that are shown,
            // so skipped entries leave no gaps.
            int n = 1;

            for (int i = 0; i < pom_roles.length; i++) {
                String[] pom_data = pom_roles[i].split(":");

                // Each entry needs a colon, or index 1 throws. For "Runs:45|Wickets:-|Catches:2",
                // Wickets is skipped, Runs fills slot 1 and Catches fills slot 2.
                if (pom_data[1].contains("-")) {
                    continue;
                }

                // Slot 1 opens the first block and slot 5 opens the second block. Slots 2 to 4 and
                // 6 to 8 each show the separator that goes before them.
                if (n == 1) {
                    tv_header1.setText(pom_data[0] + " : ");
                    tv_value1.setText(pom_data[1]);
                    tv_header1.setVisibility(View.VISIBLE);
                    tv_value1.setVisibility(View.VISIBLE);
                    LL_pom1.setVisibility(View.VISIBLE);
                } else if (n == 2) {
                    tv_header2.setText(pom_data[0] + " : ");
                    tv_value2.setText(pom_data[1]);
                    tv_header2.setVisibility(View.VISIBLE);
                    tv_value2.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                } else if (n == 3) {
                    tv_header3.setText(pom_data[0] + " : ");
                    tv_value3.setText(pom_data[1]);
                    tv_header3.setVisibility(View.VISIBLE);
                    tv_value3.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);

                } else if (n == 4) {
                    tv_header4.setText(pom_data[0] + " : ");
                    tv_value4.setText(pom_data[1]);
                    tv_header4.setVisibility(View.VISIBLE);
                    tv_value4.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.VISIBLE);


                } else if (n == 5) {

                    tv_header5.setText(pom_data[0] + " : ");
                    tv_value5.setText(pom_data[1]);
                    tv_header5.setVisibility(View.VISIBLE);
                    tv_value5.setVisibility(View.VISIBLE);
                    LL_pom2.setVisibility(View.VISIBLE);
                } else if (n == 6) {

                    tv_header6.setText(pom_data[0] + " : ");
                    tv_value6.setText(pom_data[1]);
                    tv_header6.setVisibility(View.VISIBLE);
                    tv_value6.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.VISIBLE);
                } else if (n == 7) {
                    tv_header7.setText(pom_data[0] + " : ");
                    tv_value7.setText(pom_data[1]);
                    tv_header7.setVisibility(View.VISIBLE);
                    tv_value7.setVisibility(View.VISIBLE);
                    view5.setVisibility(View.VISIBLE);
                } else if (n == 8) {
                    tv_header8.setText(pom_data[0] + " : ");
                    tv_value8.setText(pom_data[1]);
                    tv_header8.setVisibility(View.VISIBLE);
                    tv_value8.setVisibility(View.VISIBLE);
                    view6.setVisibility(View.VISIBLE);
                }

                // After the eighth shown entry n goes past 8, so any further entries match no
                // branch and are not displayed.
                n++;
            }

        }

        return rowView;
    }

    @Override
    public Filter getFilter() {
        return dataFilter;
    }

    /**
     * Filtering returns indices into the full lists instead of values, so the matching role and
     * thumbnail for each name can be looked up by the same index.
     */
    private Filter dataFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<Integer> tempList = new ArrayList<>();

            // A null or empty query matches every index, which restores the complete list.
            if (charSequence == null || charSequence.length() == 0) {
                for (int i = 0; i < full_playername_arr.size(); i++) {
                    tempList.add(i);
                }
            } else {
                // The match is a case-insensitive substring test on the trimmed query. For
                // example, "Ra" becomes "ra" and matches both "Rahul" and "Karan".
                String userinput = charSequence.toString().toLowerCase().trim();
                for (int i = 0; i < full_playername_arr.size(); i++) {
                    String name = full_playername_arr.get(i);
                    if (name.toLowerCase().contains(userinput)) {
                        tempList.add(i);
                    }
                }
            }
            FilterResults fr = new FilterResults();
            fr.values = tempList;
            return fr;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The name list is cleared in place because the superclass counts rows from this same
            // list object. The role and thumbnail lists are new lists, so the lists the caller
            // passed for them are left unchanged.
            playername_arr.clear();
            role_arr = new ArrayList<>();
            thumbpath_arr = new ArrayList<>();
            for (Object index : (List) filterResults.values) {
                int i = (Integer) index;
                playername_arr.add(full_playername_arr.get(i));
                role_arr.add(full_role_arr.get(i));
                thumbpath_arr.add(full_thumbpath_arr.get(i));
            }
            // Asks the list to redraw with the rebuilt lists.
            notifyDataSetChanged();
        }
    };
}
