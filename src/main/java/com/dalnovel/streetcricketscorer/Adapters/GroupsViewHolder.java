/*
 * Caches the views of a group row, looked up by the same ids as GroupsDetailsAdapter's nested
 * holder, and exposes them as public fields for code outside this package to bind. Each lookup
 * runs once, when the holder is created for an inflated row.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.R;

public class GroupsViewHolder extends RecyclerView.ViewHolder {
    public View mView;
    public
    TextView tv_name;
    public
    TextView tv_type;
    public
    TextView tv_follow;
    public
    TextView tv_following;
    public
    TextView tv_creator;
    public
    TextView tv_live;
    public
    ImageView userImageView;
    public
    LinearLayout LL;
    public
    RelativeLayout RL;
    /**
     * itemView must come from a layout containing these ids; any id it lacks leaves the matching
     * field null.
     */
    public GroupsViewHolder(View itemView) {
        super(itemView);
        mView = itemView;

        tv_name = mView.findViewById(R.id.textview_groupname);
        tv_type = mView.findViewById(R.id.textview_type);
        tv_follow = mView.findViewById(R.id.follow);
        tv_following = mView.findViewById(R.id.following);
        tv_creator = mView.findViewById(R.id.creator);
        tv_live = mView.findViewById(R.id.textview_live);
        userImageView = mView.findViewById(R.id.profile_image);
        LL = mView.findViewById(R.id.LL);
        RL = mView.findViewById(R.id.RL);

    }
}
