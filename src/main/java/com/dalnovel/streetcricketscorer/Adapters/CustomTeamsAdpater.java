/*
 * Shows one row per team with its name, a player count, a logo and, only for league tournaments,
 * the team's group. The lists are parallel by position, and teamid_arr sets the row count. A logo
 * value of "default" shows the bundled team image. Any other path is loaded from Picasso's cache
 * first and is retried over the network if that fails.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnovel.streetcricketscorer.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CustomTeamsAdpater extends ArrayAdapter {

    private Activity context;
    private ArrayList<String> teamid_arr, teamname_arr, group_arr, logopath_arr, pcount_arr;
    private String ttype;


    public CustomTeamsAdpater(Activity context, ArrayList<String> teamid_arr, ArrayList<String> teamname_arr,
                              ArrayList<String> group_arr, ArrayList<String> logopath_arr, ArrayList<String> pcount_arr,String ttype) {

        // teamid_arr sets the row count, so teamname_arr, group_arr, logopath_arr and pcount_arr
        // must hold at least as many entries.
        super(context, R.layout.dialog_listview, teamid_arr);

        this.context = context;
        this.teamid_arr = teamid_arr;
        this.teamname_arr = teamname_arr;
        this.group_arr =group_arr;
        this.logopath_arr = logopath_arr;
        this.pcount_arr = pcount_arr;
        this.ttype = ttype;

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater inflater = context.getLayoutInflater();
        View listViewItem = inflater.inflate(R.layout.custom_teamlist, null, true);

        final TextView teamnameView = listViewItem.findViewById(R.id.textview_teamname);
        final TextView grpnameView = listViewItem.findViewById(R.id.textview_owner);
        final TextView pcountText = listViewItem.findViewById(R.id.tv_pcount);
        final CircleImageView thumbImageView = listViewItem.findViewById(R.id.profile_image);
        final ImageView editImageview = listViewItem.findViewById(R.id.editImage);
        // The edit icon is hidden in every row, so these rows only display team data.
        editImageview.setVisibility(View.GONE);

        teamnameView.setText(teamname_arr.get(position));

        // The group text appears only when ttype equals exactly "League Tournament"
        // (case-sensitive); for any other type the group view is removed from the layout.
        if(ttype.equals("League Tournament")) {
            grpnameView.setText(group_arr.get(position));
        }else{
            grpnameView.setVisibility(View.GONE);
        }

        // For example, a count of "11" is shown as "11 players"; the value is used as given, with
        // no singular form.
        pcountText.setText(pcount_arr.get(position) + " players");

        final String thumb_image = logopath_arr.get(position);
        if (thumb_image.equals("default")) {
            Picasso.get().load(R.mipmap.defaultteam).into(thumbImageView);
        }else{
            // The first attempt uses only Picasso's cache; on error the same path is requested
            // again with the network allowed and the default team image as a placeholder.
            Picasso.get().load(thumb_image)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(thumbImageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(Exception e) {
                            //TRY AGAIN IF ERROR
                            Picasso.get().load(thumb_image).placeholder(R.mipmap.defaultteam).into(thumbImageView);
                        }
                    });
        }

        return listViewItem;
    }

}
