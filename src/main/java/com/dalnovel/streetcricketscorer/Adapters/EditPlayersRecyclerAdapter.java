/*
 * Lists a group's players as rows with name, role, match count, photo and an inactive badge, and
 * opens a player's profile editor when a row is tapped. The rows come from mData, the caller's own
 * list, which the name filter clears and refills from the mData_full snapshot taken at
 * construction. A tap passes on the player id, plus the group id, type and name read from
 * GroupActivity, with callingFrom set to "fromScorer".
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Classes.EditPlayers;
import com.dalnovel.streetcricketscorer.Edit.EditPlayerProfieActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EditPlayersRecyclerAdapter extends RecyclerView.Adapter<EditPlayersRecyclerAdapter.PlayersViewHolder> implements Filterable {

    /**
     * Held as an Activity rather than a plain Context because the click handler calls
     * overridePendingTransition, which only Activity provides.
     */
    private Activity context;
    private List<EditPlayers> mData;
    private List<EditPlayers> mData_full;

    public EditPlayersRecyclerAdapter(Activity context, List<EditPlayers> mData) {
        this.context = context;
        this.mData = mData;
        // Snapshot of the list as passed in; the filter searches this copy, so players added to
        // the caller's list afterwards are not found.
        mData_full=new ArrayList<>(mData);
    }
    @NonNull
    @Override
    public PlayersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.custom_playerlist,parent,false);
        return new PlayersViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayersViewHolder viewHolder, final int position) {

        viewHolder.tv_name.setText(mData.get(position).getPlayername());
        viewHolder.tv_type.setText(mData.get(position).getRole());
        viewHolder.tv_matches.setText("Matches : "+mData.get(position).getMatchesCount());

        final String thumb_image=mData.get(position).getThumb_image();
        // A thumb value of "default" loads the bundled image; anything else is treated as a URL,
        // tried from cache only first and reloaded with network access and a placeholder if that
        // fails.
        if(thumb_image.equals("default"))
        {
            Picasso.get().load(R.drawable.default_img).into(viewHolder.playerImageView);
        }
        else{
            // Try the cached image first, load from the network if it is not cached
            Picasso.get().load(thumb_image).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.playerImageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(thumb_image).placeholder(R.drawable.default_img).into(viewHolder.playerImageView);
                }
            });
        }
        // Only the exact status "In-Active" shows the state label; both branches set visibility
        // because holders are reused.
        if(mData.get(position).getPlayerStatus().equals("In-Active")){
            viewHolder.tv_state.setVisibility(View.VISIBLE);
        }
        else{
            viewHolder.tv_state.setVisibility(View.GONE);
        }

        viewHolder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group id, type and name are read through a new GroupActivity instance, not taken
                // from this adapter.
                GroupActivity grpAct=new GroupActivity();
                Intent intent = new Intent(context, EditPlayerProfieActivity.class);
                intent.putExtra("playerid",mData.get(position).getPlid());
                intent.putExtra("groupid",grpAct.grpid);
                intent.putExtra("grouptype",grpAct.grouptype);
                intent.putExtra("groupname",grpAct.groupname);
                intent.putExtra("callingFrom","fromScorer");
                context.startActivity(intent);
                // Must come right after startActivity for the slide animation to apply to this
                // transition.
                context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list being shown, not the full snapshot.
        return mData.size();
    }

    @Override
    public Filter getFilter() {
        return dataFilter;
    }
    private Filter dataFilter=new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<EditPlayers> filteredList=new ArrayList<>();

            // A null or empty query brings back every player.
            if(constraint==null||constraint.length()==0){
                filteredList.addAll(mData_full);
            }
            else{
                // Matching is case-insensitive and on player name only; for example " ONE "
                // becomes "one" and keeps a player named "Player One".
                String filterPattern = constraint.toString().toLowerCase().trim();

                for(EditPlayers item:mData_full){
                    if(item.getPlayername().toLowerCase().contains(filterPattern)){
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results=new FilterResults();
            results.values=filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Refills the caller's list in place and redraws every row.
            mData.clear();
            mData.addAll((List)results.values);
            notifyDataSetChanged();
        }
    };

    public static class PlayersViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        TextView tv_name, tv_type, tv_state,tv_matches;
        CircleImageView playerImageView;
        RelativeLayout rlayout;

        public PlayersViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            tv_name = (TextView) mView.findViewById(R.id.textview_name);
            tv_type = (TextView) mView.findViewById(R.id.textview_type);
            tv_state = (TextView) mView.findViewById(R.id.textview_state);
            tv_matches = (TextView) mView.findViewById(R.id.textview_matches);
            playerImageView=(CircleImageView) mView.findViewById(R.id.profile_image);

            rlayout=(RelativeLayout) mView.findViewById(R.id.RL);
            // The row layout's delete section is hidden once per holder, so no row from this
            // adapter shows it.
            final LinearLayout LL_delete=mView.findViewById(R.id.LL_delete);
            LL_delete.setVisibility(View.GONE);
        }
    }
}
