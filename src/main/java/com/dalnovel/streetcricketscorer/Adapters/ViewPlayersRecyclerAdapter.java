/*
 * Shows a searchable list of players and opens a player's career screen when a row is tapped. Each
 * row shows name, role, match count, photo and an inactive marker. The rows display the caller's
 * own list, while a copy taken at construction is what the name filter searches. Filter results
 * are written back into the displayed list in place. Edit and delete controls in the row layout
 * are hidden here, so rows are view-only.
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
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer.ViewPlayerCareerActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ViewPlayersRecyclerAdapter extends RecyclerView.Adapter<ViewPlayersRecyclerAdapter.PlayersViewHolder> implements Filterable {
    /**
     * Needed as an Activity, not just a Context, because the click handler calls
     * overridePendingTransition on it.
     */
    private Activity context;
    private List<EditPlayers> mData;
    private List<EditPlayers> mData_full;
    public ViewPlayersRecyclerAdapter(Activity context, List<EditPlayers> mData){
        this.context = context;
        this.mData = mData;
        // Copied once, so players the caller adds to its list later are not searched.
        this.mData_full=new ArrayList<>(mData);
    }

    @NonNull
    @Override
    public PlayersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view ;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        view =layoutInflater.inflate(R.layout.custom_playerlist,parent,false);

        return new PlayersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlayersViewHolder holder, final int position) {
        holder.tv_name.setText(mData.get(position).getPlayername());
        holder.tv_type.setText(mData.get(position).getRole());
        holder.tv_matches.setText("Matches : "+mData.get(position).getMatchesCount());
        final String thumb_image = mData.get(position).getThumb_image();
        // "default" means the bundled image. Any other value is loaded first from cache only; if
        // that fails, a normal load runs with the default image as placeholder.
        if (thumb_image.equals("default"))
        {
            Picasso.get().load(R.drawable.default_img).into(holder.playerImageView);
        }
        else {
            Picasso.get().load(thumb_image).networkPolicy(NetworkPolicy.OFFLINE).into(holder.playerImageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(thumb_image).placeholder(R.drawable.default_img).into(holder.playerImageView);
                }
            });
        }
        // Only the exact status "In-Active" shows the state label; any other status hides it,
        // which also clears it on recycled rows.
        if (mData.get(position).getPlayerStatus().equals("In-Active"))
        {
            holder.tv_state.setVisibility(View.VISIBLE);
        }
        else {
            holder.tv_state.setVisibility(View.GONE);
        }
        holder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group id is read from the grpid field of a freshly created GroupActivity
                // object, not from this adapter's data.
                GroupActivity groupActivity = new GroupActivity();
                Intent intent = new Intent(context,ViewPlayerCareerActivity.class);
                intent.putExtra("playerid",mData.get(position).getPlid());
                intent.putExtra("groupid",groupActivity.grpid);
                context.startActivity(intent);
                // Applies the slide-in-from-right and slide-out-left animations to the screen
                // change just started.
                context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds one player row's views, looked up once when the row is created.
     */
    public static class PlayersViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_type,tv_matches,tv_state;
        CircleImageView playerImageView;
        public View mView;
        RelativeLayout rlayout;

        public PlayersViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            tv_name = mView.findViewById(R.id.textview_name);
            tv_type=mView.findViewById(R.id.textview_type);
            tv_state=mView.findViewById(R.id.textview_state);
            tv_matches=mView.findViewById(R.id.textview_matches);
            playerImageView = itemView.findViewById(R.id.profile_image);
            // The row layout also carries edit and delete controls, which this list hides in every
            // row.
            LinearLayout LL_edit=itemView.findViewById(R.id.LL_edit);
            LinearLayout LL_delete=itemView.findViewById(R.id.LL_delete);
            LL_edit.setVisibility(View.GONE);
            LL_delete.setVisibility(View.GONE);
            rlayout=itemView.findViewById(R.id.RL);

        }
    }

    @Override
    public Filter getFilter() {
        return dataFilter;
    }

    private Filter dataFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<EditPlayers> filterlist = new ArrayList<>();
            // A null or empty query restores the full copied list.
            if(constraint == null || constraint.length() == 0){
                filterlist.addAll(mData_full);
            }
            else {
                // The query is lowercased and trimmed, and a player is kept when its lowercased
                // name contains it. So "AN " keeps every name containing "an" in any case.
                String filterpattern = constraint.toString().toLowerCase().trim();
                for(EditPlayers players : mData_full){
                    if(players.getPlayername().toLowerCase().contains(filterpattern))
                    {
                        filterlist.add(players);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filterlist;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Overwrites the caller's list in place and then redraws every row.
            mData.clear();
            mData.addAll((List)results.values);
            notifyDataSetChanged();
        }
    };
}
