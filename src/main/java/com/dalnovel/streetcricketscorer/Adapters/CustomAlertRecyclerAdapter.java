/*
 * Shows Players objects in a RecyclerView that can be searched by name, and reports a tapped
 * player to a listener together with two state strings given at construction. Binding fills the
 * name, role and image, and shows a state label only for players whose status is "In-Active". The
 * filter searches a snapshot taken at construction and refills the live list in place, so the live
 * list and the snapshot can differ until the query is cleared.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Classes.Players;
import com.dalnovel.streetcricketscorer.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CustomAlertRecyclerAdapter extends RecyclerView.Adapter<CustomAlertRecyclerAdapter.PlayersViewHolder>
        implements Filterable {
    private Activity context;
    private List<Players> mData;
    /**
     * Snapshot of every player at construction time; later changes to the caller's list are not
     * reflected here.
     */
    private List<Players> mData_full;
    private ItemClickListner clickListner;
    private String fromState, fromSubState;

    public CustomAlertRecyclerAdapter(Activity context, List<Players> mData,
                                      ItemClickListner clickListner,
                                      String fromState, String fromSubState) {
        this.context = context;
        this.mData = mData;
        // mData itself is the caller's list and is cleared and refilled by the filter, so the
        // caller sees the filtered contents too.
        mData_full = new ArrayList<>(mData);
        this.clickListner = clickListner;
        this.fromState = fromState;
        this.fromSubState = fromSubState;
    }

    @NonNull
    @Override
    public PlayersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.custom_playerlist, parent, false);

        PlayersViewHolder vHolder = new PlayersViewHolder(v);
        return vHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PlayersViewHolder holder, final int position) {


        holder.tv_name.setText(mData.get(position).getPlayername());
        holder.tv_type.setText(mData.get(position).getRole());

        // Held in a final local so the error callback below can load the same path again.
        final String thumb_image = mData.get(position).getThumb_image();

        if (thumb_image.equals("default")) {
            Picasso.get().load(R.drawable.default_img).into(holder.playerImageView);
        } else {
            // Tries Picasso's cache only first; onError retries with network access allowed and
            // the default image as a placeholder.
            Picasso.get().load(thumb_image)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(holder.playerImageView, new Callback() {

                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(thumb_image)
                                    .placeholder(R.drawable.default_img).into(holder.playerImageView);
                        }
                    });
        }

        // Every bind sets the state label explicitly, because a recycled holder may still show it
        // from an earlier player.
        if (mData.get(position).getPlayerStatus().equals("In-Active")) {
            holder.tv_state.setVisibility(View.VISIBLE);
        } else {
            holder.tv_state.setVisibility(View.GONE);
        }

        holder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the player at the bound position along with the fromState and
                // fromSubState values given to the constructor, unchanged.
                clickListner.onItemClick(mData.get(position),fromState,fromSubState);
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

    /**
     * Runs the name search over mData_full and hands the matching Players objects to
     * publishResults.
     */
    private Filter dataFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<Players> tempList = new ArrayList<>();

            // A null or empty query returns the whole snapshot; otherwise names are matched
            // case-insensitively against the trimmed query as a substring.
            if (charSequence == null || charSequence.length() == 0) {
                tempList.addAll(mData_full);
            } else {
                String userinput = charSequence.toString().toLowerCase().trim();
                for (Players player : mData_full) {
                    if (player.getPlayername().toLowerCase().contains(userinput)) {
                        tempList.add(player);
                    }
                }
            }
            FilterResults fr = new FilterResults();
            fr.values = tempList;
            return fr;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Refills the same list object that getItemCount reads, then redraws every row.
            mData.clear();
            mData.addAll((List) filterResults.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Holds the row views and hides the edit, match count, separator and delete controls once,
     * when the holder is created, because onBindViewHolder never shows them.
     */
    public static class PlayersViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        View view;
        CircleImageView playerImageView;
        TextView tv_name;
        TextView tv_type;
        TextView tv_state, tv_matches;
        RelativeLayout rlayout;

        public PlayersViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            tv_name = mView.findViewById(R.id.textview_name);
            tv_type = (TextView) mView.findViewById(R.id.textview_type);
            tv_state = (TextView) mView.findViewById(R.id.textview_state);
            tv_matches = mView.findViewById(R.id.textview_matches);

            playerImageView = (CircleImageView) mView.findViewById(R.id.profile_image);
            view = mView.findViewById(R.id.view);

            ImageView editImage = mView.findViewById(R.id.editImage);
            editImage.setVisibility(View.GONE);

            tv_matches.setVisibility(View.GONE);
            view.setVisibility(View.GONE);

            LinearLayout LL_delete = mView.findViewById(R.id.LL_delete);
            LL_delete.setVisibility(View.GONE);
            rlayout = mView.findViewById(R.id.RL);
        }
    }

    /**
     * Implemented by the screen that owns the list to receive the tapped player and the two state
     * strings.
     */
    public interface ItemClickListner {
        public void onItemClick(Players p1,String fromState,String fromSubState);
    }
}
