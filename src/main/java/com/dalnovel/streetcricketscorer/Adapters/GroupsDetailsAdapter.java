/*
 * Binds groups and tournaments read from a Firebase Realtime Database query into rows showing
 * name, type and logo. FirebaseRecyclerAdapter supplies each GroupsDetails object with its
 * position. getRef(position).getKey() gives that record's key, which a tap passes to
 * GroupActivity. The follow, following and creator labels of the row layout are hidden on every
 * row.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.dalnovel.streetcricketscorer.Classes.GroupsDetails;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class GroupsDetailsAdapter extends FirebaseRecyclerAdapter<GroupsDetails, GroupsDetailsAdapter.GroupsListViewHolder> {
    Activity context;
    /**
     * The options carry the query and model class. The activity is used to start GroupActivity and
     * apply its transition animation.
     */
    public GroupsDetailsAdapter(@NonNull FirebaseRecyclerOptions<GroupsDetails> options, Activity context) {
        super(options);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull final GroupsListViewHolder holder, int position, @NonNull final GroupsDetails groupsDetails) {
        final String thumb_image = groupsDetails.getThumb_image();

        holder.tv_name.setText(groupsDetails.getGroupname());
        holder.tv_type.setText(groupsDetails.getGrouptype());

        // A thumb_image of "default" shows the bundled team image. Otherwise Picasso tries the
        // cache first and, on failure, loads the URL normally with that image as a placeholder.
        if(thumb_image.equals("default"))
            Picasso.get().load(R.mipmap.defaultteam).into(holder.userImageView);
        else
            Picasso.get().load(thumb_image).networkPolicy(NetworkPolicy.OFFLINE).into(holder.userImageView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(thumb_image).placeholder(R.mipmap.defaultteam).into(holder.userImageView);
                }
            });
        // Read at bind time, this is the child key of this record under the adapter's query,
        // captured for the click handler.
        final String cur_grpid = getRef(position).getKey();

        // These three labels are set to GONE on every bind, so recycled rows show them hidden as
        // well.
        holder.tv_follow.setVisibility(View.GONE);
        holder.tv_creator.setVisibility(View.GONE);
        holder.tv_following.setVisibility(View.GONE);
        holder.RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type decides the extra key: a type of exactly "Tournament" sends the record
                // key as "tourid", and anything else sends it as "groupid". GroupActivity receives
                // one or the other, with callingFrom set to "MainActivity" either way.
                if(groupsDetails.getGrouptype().equals("Tournament")) {
                    Intent viewTournament_intent = new Intent(context, GroupActivity.class);
                    viewTournament_intent.putExtra("tourid", cur_grpid);
                    viewTournament_intent.putExtra("callingFrom","MainActivity");
                    context.startActivity(viewTournament_intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                else {
                    Intent viewTournament_intent = new Intent(context, GroupActivity.class);
                    viewTournament_intent.putExtra("groupid", cur_grpid);
                    viewTournament_intent.putExtra("callingFrom","MainActivity");
                    context.startActivity(viewTournament_intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

            }
        });

    }

    @NonNull
    @Override
    public GroupsDetailsAdapter.GroupsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_followedteams, parent, false);
        return new GroupsDetailsAdapter.GroupsListViewHolder(view);
    }

    /**
     * Looks up the row views once per inflated row. tv_live, LL and RL are found here too, and RL
     * carries the click handler.
     */
    public static class GroupsListViewHolder extends RecyclerView.ViewHolder {

        public View mView;

        TextView tv_name;
        TextView tv_type;
        TextView tv_follow;
        TextView tv_following;
        TextView tv_creator;
        TextView tv_live;
        ImageView userImageView;
        LinearLayout LL;
        RelativeLayout RL;

        public GroupsListViewHolder(View mView) {
            super(mView);
            this.mView = mView;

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
}
