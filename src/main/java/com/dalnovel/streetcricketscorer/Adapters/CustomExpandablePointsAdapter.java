/*
 * Feeds an expandable points list in which each group is a player and each child is a line of that
 * player's points breakdown. Groups and children are stored as backtick-separated strings. A group
 * title is looked up by position and is then used as the key that finds its list of children in
 * the map. Both the group and child views are reused when given, so every field is set on each
 * call. A child whose first field is "Header" shows a header row instead of a data row.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalnovel.streetcricketscorer.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class CustomExpandablePointsAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> expandableListTitle;
    private HashMap<String, List<String>> expandableListDetail;

    public CustomExpandablePointsAdapter(Context context, List<String> expandableListTitle,
                                         HashMap<String, List<String>> expandableListDetail) {
        this.context = context;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // The group title is the map key, so every title in the list needs an entry in the map, or
        // get returns null and the next call throws.
        return this.expandableListDetail.get(this.expandableListTitle.get(listPosition))
                .get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Child ids are unique only within their group, while group ids are list positions.
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, int expandedListPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // A view is inflated only when there is none to reuse; otherwise the given view is filled
        // again.
        if (convertView == null) {

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.expdlist_points_items, null);
        }

        TableRow row_header = convertView.findViewById(R.id.row_header);
        TableRow row_data = convertView.findViewById(R.id.row_data);

        String expandedListText = (String) getChild(listPosition, expandedListPosition);

        // Items are "type`description`count`points"
        String[] item = expandedListText.split("`");

        convertView.setOnClickListener(null);

        // Both rows are toggled on every call, because a reused view may have last shown the other
        // kind of item.
        if (item[0].equals("Header")) {
            row_header.setVisibility(View.VISIBLE);
            row_data.setVisibility(View.GONE);
        } else {
            TextView tv_description = convertView.findViewById(R.id.tv_description);
            TextView tv_count = convertView.findViewById(R.id.tv_count);
            TextView tv_points = convertView.findViewById(R.id.tv_points);

            tv_description.setText(item[1]);
            tv_count.setText(item[2]);
            tv_points.setText(item[3]);


            row_header.setVisibility(View.GONE);
            row_data.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // Reads the children through the same title-to-map lookup as getChild, so both depend on
        // the map having an entry for every title.
        return this.expandableListDetail.get(this.expandableListTitle.get(listPosition))
                .size();
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.expandableListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.expandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(listPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.expdlist_points_header, null);
        }


        TextView tv_name = convertView.findViewById(R.id.textview_name);
        TextView tv_team = convertView.findViewById(R.id.textview_team);
        TextView tv_points = convertView.findViewById(R.id.textview_points);
        CircleImageView profileImage = convertView.findViewById(R.id.profile_image);

        // Titles are "name`team`points`imagePath"
        String[] data = listTitle.split("`");
        Log.d("listTitle", listTitle);

        tv_name.setText(data[0]);
        tv_team.setText(data[1]);
        tv_points.setText(data[2] + " Points");

        final String imgpath = data[3];

        // No "default" check is made here: data[3] is always loaded as a path, first from the
        // cache and then, if that fails, with the default image as a placeholder.
        Picasso.get().load(imgpath)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(profileImage, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imgpath)
                                .placeholder(R.drawable.default_img)
                                .into(profileImage);
                    }
                });


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Reports stable ids, which rests on the ids above staying tied to the same positions.
        return true;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        return true;
    }
}
