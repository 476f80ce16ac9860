/*
 * Shows groups from the Firebase database as rows with name, type and thumbnail, lets the user
 * follow or unfollow each group, and narrows the list by a name search. The adapter keeps two
 * lists. mData is the caller's list: the RecyclerView draws it and the filter rewrites it in
 * place. mData_full is a copy taken at construction, and each search starts from it. Each bound
 * row reads LiveMatches once to show a live marker, and keeps a value listener on this user's
 * Followed_Groups entry so the follow buttons track the database. Rows read NavigationActivity's
 * static database reference, user id, device token and group/creator lists, so these must be set
 * before binding.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Classes.Groups;
import com.dalnovel.streetcricketscorer.DeveloperActivity;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

// RecyclerView adapter for searching groups, filterable by group name
public class SearchTeamAdapter extends RecyclerView.Adapter<SearchTeamAdapter.SearchListViewHolder>  implements Filterable {

    /**
     * This is the same list object the caller passed in; publishResults clears and refills it, so
     * the caller's list changes whenever a search runs.
     */
    private List<Groups> mData;
    private Activity context;
    /**
     * A separate copy made once in the constructor; each search filters this copy, so items added
     * to the caller's list afterwards are not searched.
     */
    private List<Groups> mData_full;

    public SearchTeamAdapter(Activity context, List<Groups> mData){
        this.context=context;
        this.mData = mData;
        mData_full= new ArrayList<>(mData);
    }


    @Override
    public SearchListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_followedteams,parent,false);
        return new SearchListViewHolder(view);

    }


    @Override
    public void onBindViewHolder(final SearchListViewHolder viewHolder, final int position) {

        // Rows are read from mData by position, so after a search the position refers to the
        // filtered list.
        String grpName = mData.get(position).getGroupname();
        String thumb_image = mData.get(position).getThumb_image();
        final String grouptype = mData.get(position).getGrouptype();

        viewHolder.tv_name.setText(grpName);
        viewHolder.tv_type.setText("" + grouptype);
        // thumb_image must not be null. The "default" marker loads the default image.
        if (thumb_image.equals("default")) {
            Picasso.get().load(R.mipmap.defaultteam).into(viewHolder.userImageView);
        } else {
            Picasso.get().load(thumb_image).placeholder(R.mipmap.defaultteam).into(viewHolder.userImageView);
        }
        NavigationActivity navAct = new NavigationActivity();
        final String cur_grpid = mData.get(position).getGroupId();
        // All three buttons start hidden on each bind so a recycled row shows no leftover state;
        // the Followed_Groups listener below then reveals either follow or following, and
        // tv_creator stays hidden in this adapter.
        viewHolder.tv_follow.setVisibility(View.GONE);
        viewHolder.tv_creator.setVisibility(View.GONE);
        viewHolder.tv_following.setVisibility(View.GONE);

        viewHolder.tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the developer screen the list holds deleted groups: this deletes the group's
                // node under deleted_Groups and shows the group id in a toast. Elsewhere it follows
                // the group, as the group's info page does.
                if (context instanceof DeveloperActivity) {
                    NavigationActivity.mDatabase.child("deleted_Groups").child(cur_grpid).removeValue();
                    Toast.makeText(context, cur_grpid+"  : removed", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Following writes two mirrored entries: the device token under the group's
                    // Followerss node and the placeholder "None" under the user's Followed_Groups;
                    // the unfollow handler removes both.
                    NavigationActivity.mDatabase.child("Groups").child(cur_grpid).child("Followerss").child(NavigationActivity.mCurrent_user_id).setValue(NavigationActivity.deviceToken);
                    NavigationActivity.mDatabase.child("Followed_Groups").child(NavigationActivity.mCurrent_user_id).child(cur_grpid).setValue("None");
                    // The buttons switch at once here, and the Followed_Groups listener also sets
                    // them from the database.
                    viewHolder.tv_follow.setVisibility(View.GONE);
                    viewHolder.tv_following.setVisibility(View.VISIBLE);
                    Toast.makeText(context, "You started following '"+grpName+"'", Toast.LENGTH_LONG).show();
                }
            }
        });
        viewHolder.tv_following.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // groupId_arr and grp_creator_arr are parallel lists, so the creator sits at the
                // same index; if the group is not in groupId_arr (index -1) the tap does nothing.
                int ind = NavigationActivity.groupId_arr.indexOf(cur_grpid);
                if (ind > -1){
                    String creatorId= NavigationActivity.grp_creator_arr.get(ind);
                    // The group's creator cannot unfollow it; only a toast is shown and the
                    // database is left as it is.
                    if (NavigationActivity.mCurrent_user_id.equals(creatorId)){
                        Toast.makeText(context, "You have created this group. You can not unfollow '"+grpName+"'", Toast.LENGTH_LONG).show();
                    }
                    else {
                        NavigationActivity.mDatabase.child("Groups").child(cur_grpid).child("Followerss").child(NavigationActivity.mCurrent_user_id).removeValue();
                        NavigationActivity.mDatabase.child("Followed_Groups").child(NavigationActivity.mCurrent_user_id).child(cur_grpid).removeValue();
                        viewHolder.tv_follow.setVisibility(View.VISIBLE);
                        viewHolder.tv_following.setVisibility(View.GONE);
                        Toast.makeText(context, "'"+grpName+"' unfollowed", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        viewHolder.RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the group page for this row's group, passing its id and the caller tag
                // "MainActivity", with a right-to-left slide.
                Intent iteam = new Intent(context, GroupActivity.class);
                iteam.putExtra("groupid",mData.get(position).getGroupId());
                iteam.putExtra("callingFrom","MainActivity");
                context.startActivity(iteam);
                context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        //set live text view to visible if live match is going on
        NavigationActivity.mDatabase.child("Groups").child(cur_grpid).child("LiveMatches").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Any child under LiveMatches counts as a live match; the read happens once per
                // bind, so the marker does not change while the row stays on screen.
                if (snapshot.exists()){
                    viewHolder.tv_live.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.tv_live.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        //set follow following buttons on the bases of the followed group list
        if (viewHolder.followListener != null) {
            // A recycled holder still carries the listener for the group it showed before;
            // removing it first stops that group's changes from toggling this row's buttons and
            // keeps one listener per holder.
            viewHolder.followRef.removeEventListener(viewHolder.followListener);
        }
        // The reference and listener are stored on the holder so the next bind can detach exactly
        // this pair.
        viewHolder.followRef = NavigationActivity.mDatabase.child("Followed_Groups").child(NavigationActivity.mCurrent_user_id).child(cur_grpid);
        viewHolder.followListener = viewHolder.followRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // This listener stays attached while the row shows this group, so the buttons
                // switch whenever this user's entry for the group is added or removed, including
                // by the unfollow above.
                if (snapshot.exists()) {
                    viewHolder.tv_follow.setVisibility(View.GONE);
                    viewHolder.tv_following.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_follow.setVisibility(View.VISIBLE);
                    viewHolder.tv_following.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which after a search holds only the matching groups.
        return mData.size();
    }



    @Override
    public Filter getFilter() {
        return dataFilter;
    }

    /**
     * android.widget.Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so only publishResults touches mData and the adapter.
     */
    private Filter dataFilter=new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<Groups> fillteredList=new ArrayList<>();

            // A null or empty query restores every group from mData_full.
            if (charSequence == null || charSequence.length() ==0){
                fillteredList.addAll(mData_full);
            }
            else {
                // Matching is a case-insensitive substring test on the group name, and group names
                // must be non-null here; the query is trimmed, the names are not. For example "
                // lions " becomes "lions" and matches "Delhi Lions", while a query of only spaces
                // trims to "" and matches every group.
                String filterPattern=charSequence.toString().toLowerCase().trim();
                for (Groups item: mData_full){
                    if (item.getGroupname().toLowerCase().contains(filterPattern)){
                        fillteredList.add(item);
                    }
                }
            }

            FilterResults results= new FilterResults();
            results.values=fillteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling mData, instead of assigning a new list, keeps the same object
            // that getItemCount and onBindViewHolder read.
            mData.clear();
            mData.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    public static class SearchListViewHolder extends RecyclerView.ViewHolder {

        TextView  tv_name;
        TextView tv_type;
        TextView tv_live;
        TextView tv_follow,tv_following,tv_creator;
        ImageView userImageView;
        LinearLayout LL;
        RelativeLayout RL;
        /**
         * The Followed_Groups location and listener this holder currently watches; both are null
         * until the first bind.
         */
        DatabaseReference followRef;
        ValueEventListener followListener;

        public  View mView;

        public SearchListViewHolder(View view) {
            super(view);

            mView = view;
            tv_name = mView.findViewById(R.id.textview_groupname);
            tv_type = mView.findViewById(R.id.textview_type);
            tv_follow = mView.findViewById(R.id.follow);
            tv_following = mView.findViewById(R.id.following);
            tv_creator = mView.findViewById(R.id.creator);
            tv_live= mView.findViewById(R.id.textview_live);
            userImageView=mView.findViewById(R.id.profile_image);
            LL=mView.findViewById(R.id.LL);
            RL=mView.findViewById(R.id.RL);
        }
    }




}
