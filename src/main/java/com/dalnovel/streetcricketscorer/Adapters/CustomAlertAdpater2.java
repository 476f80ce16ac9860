/*
 * Builds plain dialog rows that show only a player name and a round image, reading two parallel
 * lists that share one index per player. The image is read from Picasso's cache first and fetched
 * again on a miss, using the same "default" rule as the other player adapters.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovel.streetcricketscorer.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CustomAlertAdpater2 extends ArrayAdapter {
    private final Activity context;
    private ArrayList<String> playername_arr;
    private ArrayList<String> thumbpath_arr;

    public CustomAlertAdpater2(Activity context, ArrayList<String> name, ArrayList<String> thumbnail) {
        super(context, R.layout.dialog_listview, name);
        this.context = context;
        playername_arr = name;

        thumbpath_arr = thumbnail;
    }

    /**
     * Inflates a new row on every call and fills it from index position of both lists, so the
     * thumbnail list must be at least as long as the name list.
     */
    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.custom_alert_users, null, true);

        TextView tv_name = rowView.findViewById(R.id.textview_name);

        CircleImageView profileImage = rowView.findViewById(R.id.profile_image);


        tv_name.setText(playername_arr.get(position));

        if (thumbpath_arr.get(position).equals("default")) {
            Picasso.get().load(R.drawable.default_img).into(profileImage);
        } else {
            // The cache-only load avoids the network. Its error callback retries with network
            // access allowed and shows the default image as a placeholder.
            Picasso.get().load(thumbpath_arr.get(position))
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profileImage, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(thumbpath_arr.get(position))
                                    .placeholder(R.drawable.default_img).into(profileImage);
                        }
                    });
        }


        return rowView;
    }
}
