/*
 * Supplies a grid with one card per player, built from three parallel lists of image URLs, names
 * and roles that share the same index. The image list sets the count, so the name and role lists
 * need at least as many entries.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalnovel.streetcricketscorer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

//shows the players of a squad with name, role and picture
public class TeamSquadGridAdapter extends BaseAdapter {

    private ArrayList<String> nameList;
    private ArrayList<String> roleList;
    private ArrayList<String> imgList;
    private Context context;

    public TeamSquadGridAdapter(Context context,ArrayList<String> imglist, ArrayList<String> nameList, ArrayList<String> roleList) {
        this.context = context;
        this.imgList=imglist;
        this.nameList=nameList;
        this.roleList=roleList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is provided: getItem always returns null and getItemId always
        // returns 0, so callers can only work with positions.
        return null;
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View row = view;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call, and the passed-in view is not reused.
        row = inflater.inflate(R.layout.custom_cardviewsquadlist, null);
        TextView name = (TextView) row.findViewById(R.id.textview_name);
        TextView role = (TextView) row.findViewById(R.id.textview_role);
        CircleImageView imageview=row.findViewById(R.id.profile_image);

        name.setText(nameList.get(position));
        role.setText(roleList.get(position));

        // Glide loads the image URL scaled with fitCenter and shows default_img if the load fails.
        Glide.with(context)
                .load(imgList.get(position))
                .fitCenter()
                .error(R.drawable.default_img)
                .into(imageview);


        return row;
    }
}
