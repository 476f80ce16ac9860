/*
 * Shows a searchable list of players in a picker for the player comparison screen, with one row
 * per player showing name, role, photo and an inactive label. Rows are bound from mData, and the
 * filter clears and refills mData from the unfiltered copy mData_full. Tapping a row writes that
 * player's id into the static slot of ComparePlayerCareerActivity chosen by playerNum. It then
 * calls that slot's show method and dismisses the static alert, so the activity must have set up
 * its dialog before this list is used.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Classes.Players;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer.ComparePlayerCareerActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ComparePlayerRecyclerAdapter extends RecyclerView.Adapter<ComparePlayerRecyclerAdapter.PlayersViewHolder> implements Filterable {


    private Activity context;
    /**
     * mData is the list object passed in by the caller, and the filter clears and refills it in
     * place; mData_full is a snapshot taken at construction that every search runs against.
     */
    private List<Players> mData,mData_full;
    /**
     * Selects which comparison slot a tap fills: 2 and 3 pick those slots, and any other value
     * falls back to slot 1.
     */
    int playerNum=1;

    public ComparePlayerRecyclerAdapter(Activity context,  List<Players> mData,  int type) {
        this.context = context;
        this.mData = mData;
        // The copy is taken before any filtering, so later searches can bring back entries that an
        // earlier search removed from mData.
        mData_full=new ArrayList<>(mData);
        this.playerNum=type;
    }

    @Override
    public PlayersViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View layout;
        LayoutInflater mInflater = LayoutInflater.from(context);
        layout = mInflater.inflate(R.layout.custom_playerlist, parent, false);

        final PlayersViewHolder pvh = new PlayersViewHolder(layout);
        return pvh;
    }

    @Override
    public void onBindViewHolder(final PlayersViewHolder holder, final int position) {
        holder.tv_name.setText(mData.get(position).getPlayername());
        holder.tv_type.setText(mData.get(position).getRole());
        final String img=mData.get(position).getThumb_image();
        // The string "default" marks a player with no uploaded photo, who gets the bundled
        // drawable instead of a URL load.
        if(img.equals("default")){
            Picasso.get().load(R.drawable.default_img).into(holder.playerImageView);//Load image
        }else{
            // The first attempt reads only Picasso's cache (OFFLINE); on a miss, onError repeats
            // the load with the network allowed and the default image as placeholder.
            Picasso.get().load(img).networkPolicy(NetworkPolicy.OFFLINE).into(holder.playerImageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(img).placeholder(R.drawable.default_img).into(holder.playerImageView);//Load image
                }
            });
        }

        // Only the exact status "In-Active" shows the state label; any other value hides it, which
        // also resets a recycled row.
        if (mData.get(position).getPlayerStatus().equals("In-Active")) {
            holder.tv_state.setVisibility(View.VISIBLE);
        } else {
            holder.tv_state.setVisibility(View.GONE);
        }

        holder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComparePlayerCareerActivity compCareer=new ComparePlayerCareerActivity();
                // For example, an adapter built with type 3 stores the tapped id in playerId3 and
                // calls showPlayerCareer3, leaving slots 1 and 2 untouched.
                if(playerNum==2){
                    ComparePlayerCareerActivity.playerId2 = mData.get(position).getPlayerId();
                    ComparePlayerCareerActivity.showPlayerCareer2();
                }else if(playerNum==3){
                    ComparePlayerCareerActivity.playerId3 = mData.get(position).getPlayerId();
                    ComparePlayerCareerActivity.showPlayerCareer3();
                }else{
                    ComparePlayerCareerActivity.playerId1 = mData.get(position).getPlayerId();
                    ComparePlayerCareerActivity.showPlayerCareer1();
                }
                // Closing the shared dialog after each pick means one tap selects exactly one
                // player for one slot.
                ComparePlayerCareerActivity.alert.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public Filter getFilter() {
        return dataFilter;
    }

    private Filter dataFilter=new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<Players> filteredData=new ArrayList<>();

            // A null or empty query restores the full list.
            if(charSequence==null||charSequence.length()==0){
                filteredData.addAll(mData_full);
            }else{
                // Matching is a case-insensitive substring test of the trimmed query against the
                // player name; for example, " ab " becomes "ab" and matches "Abel" or "Kabir" but
                // not "Carl".
                String filterPattern=charSequence.toString().toLowerCase().trim();

                for(Players item:mData_full){
                    if(item.getPlayername().toLowerCase().contains(filterPattern)){
                        filteredData.add(item);
                    }
                }
            }

            FilterResults results=new FilterResults();
            results.values=filteredData;

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            mData.clear();
            // Replaces the visible contents in place and redraws every row, since the new result
            // is not compared with the old list.
            mData.addAll((List)filterResults.values);
            notifyDataSetChanged();
        }
    };

    /**
     * simple inheritance of RecyclerView.ViewHolder
     */
    public static class PlayersViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        View view;
        TextView tv_name, tv_type,tv_state,tv_matches;
        CircleImageView playerImageView;
        RelativeLayout rlayout;

        /**
         * Looks up each view of one custom_playerlist row once. The edit icon, match count,
         * divider and delete area are hidden for good, because this picker only shows name, role,
         * photo and status and reacts to taps on the RL layout.
         */
        public PlayersViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            tv_name = (TextView) mView.findViewById(R.id.textview_name);
            tv_type = (TextView) mView.findViewById(R.id.textview_type);
            tv_state = (TextView) mView.findViewById(R.id.textview_state);
            tv_matches = (TextView) mView.findViewById(R.id.textview_matches);
            playerImageView= (CircleImageView) mView.findViewById(R.id.profile_image);
            view=mView.findViewById(R.id.view);

            ImageView imgEdit=(ImageView)mView.findViewById(R.id.editImage);
            imgEdit.setVisibility(View.GONE);
            tv_matches.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            LinearLayout LL_delete=(LinearLayout)mView.findViewById(R.id.LL_delete);
            LL_delete.setVisibility(View.GONE);

            rlayout = (RelativeLayout) mView.findViewById(R.id.RL);
        }
    }
}
