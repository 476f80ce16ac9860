/*
 * Builds one list row per squad player from four parallel lists: ids, names, roles and thumbnail
 * paths. The player id is compared with the captain and keeper ids to add name markers, and keeper
 * rows get a gray background. Thumbnails load through Picasso: the cache is tried first, then the
 * network. Rows are inflated fresh for each position.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnovel.streetcricketscorer.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ViewSquadAdapter extends ArrayAdapter {
    Context context;
    private ArrayList<String> playerid_arr;
    private ArrayList<String> playername_arr;
    private ArrayList<String> role_arr;
    private ArrayList<String> thumbpath_arr;

    String captain, keeper;

    public ViewSquadAdapter(Context context, ArrayList<String> playerid_arr, ArrayList<String> playername_arr, ArrayList<String> role_arr, ArrayList<String> thumbpath_arr, String captain, String keeper) {

        // playerid_arr backs the ArrayAdapter, so the row count is its size. The name, role and
        // thumb lists need at least that many entries, or getView fails on get(position).
        super(context, R.layout.dialog_listview,playerid_arr);

        this.context=context;
        this.playerid_arr=playerid_arr;
        this.playername_arr=playername_arr;
        this.role_arr=role_arr;
        this.thumbpath_arr=thumbpath_arr;

        this.captain=captain;
        this.keeper=keeper;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The custom_playerlist layout is shared with editable lists, so the edit, delete, state,
        // divider and match-count views are hidden below to leave only the image, name and role.
        final View view = layoutInflater.inflate(R.layout.custom_playerlist, null, true);

        TextView name = (TextView) view.findViewById(R.id.textview_name);
        TextView type = (TextView) view.findViewById(R.id.textview_type);
        final CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.profile_image);
        LinearLayout LL_edit = (LinearLayout) view.findViewById(R.id.LL_edit);
        LinearLayout LL_delete = (LinearLayout) view.findViewById(R.id.LL_delete);
        TextView textview_state = (TextView) view.findViewById(R.id.textview_state);
        View view1 = view.findViewById(R.id.view);
        TextView textview_matches = (TextView) view.findViewById(R.id.textview_matches);

        LL_edit.setVisibility(View.GONE);
        LL_delete.setVisibility(View.GONE);
        textview_state.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        textview_matches.setVisibility(View.GONE);


        //nameshow with C and keeper
        String namestr;
        namestr=playername_arr.get(position);
        // Each marker is appended separately, so one id can get both. For example, "Ravi" whose id
        // equals both captain and keeper shows "Ravi (c) (wk)". A null captain or keeper never
        // matches.
        if (playerid_arr.get(position).equals(captain)) {
            namestr+=" (c)";
        }

        if (playerid_arr.get(position).equals(keeper)) {
            namestr+=" (wk)";
        }

        name.setText(namestr);

        type.setText(role_arr.get(position));

        //load image
        if (!thumbpath_arr.get(position).equals("default")) {
            // The first attempt uses NetworkPolicy.OFFLINE, so only Picasso's cache is used. The
            // empty onSuccess means a cache hit needs no further work.
            Picasso.get().load(thumbpath_arr.get(position)).networkPolicy(NetworkPolicy.OFFLINE).into(circleImageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    // On a cache miss or cache error, the same path is loaded again with network
                    // allowed, showing default_img while it loads.
                    Picasso.get().load(thumbpath_arr.get(position)).placeholder(R.drawable.default_img).into(circleImageView);
                }
            });
        }

        // Keeper rows get a gray background on top of the "(wk)" name marker.
        if (playerid_arr.get(position).equals(keeper)) {
            view.setBackgroundColor(Color.GRAY);
        }

        return view;
    }
}
