/*
 * Lists a squad in card rows, showing each player's name, role and thumbnail from four parallel
 * lists. Row i takes element i of each list, and the row count comes from the id list, so the
 * name, role and image lists must be at least as long. The adapter requires its context to be a
 * ViewSquadActivity and hands that activity to each view holder.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch.ViewSquadActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ViewSquadRecyclerViewAdapter extends RecyclerView.Adapter<ViewSquadRecyclerViewAdapter.SquadsViewHolder> {
    private Context context;
    /**
     * Parallel lists indexed by row position; the id list alone sets the row count.
     */
    private ArrayList<String> pidList;
    private ArrayList<String> nameList;
    private ArrayList<String> roleList;
    private ArrayList<String> thumbList;
    ViewSquadActivity squadActivity;

    public ViewSquadRecyclerViewAdapter(Context context, ArrayList<String> pidList, ArrayList<String> nameList, ArrayList<String> roleList,ArrayList<String> thumbList) {
        this.context = context;
        this.pidList = pidList;
        this.nameList = nameList;
        this.roleList = roleList;
        this.thumbList = thumbList;
        // The cast throws ClassCastException if any other kind of context is passed in.
        squadActivity = (ViewSquadActivity) context;
    }

    @Override
    public SquadsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view ;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        view =layoutInflater.inflate(R.layout.custom_cardviewsquadlist,parent,false);
        return new SquadsViewHolder(view,squadActivity);
    }

    @Override
    public void onBindViewHolder(SquadsViewHolder viewHolder, int position) {
        // The same position indexes the name, role and image lists; a shorter list throws
        // IndexOutOfBoundsException.
        viewHolder.setName(nameList.get(position));
        viewHolder.setRole(roleList.get(position));
        viewHolder.setPlayer_ThumbImg(thumbList.get(position));

    }

    @Override
    public int getItemCount() {
        return pidList.size();
    }

    /**
     * Holds one card's views and the owning activity, and registers itself as the card's click
     * listener.
     */
    public static class SquadsViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener{
        public View mView;
        TextView tv_name, tv_role;
        CircleImageView userImageView;
        ViewSquadActivity squadActivity;
        public CardView cradview;
        public SquadsViewHolder(View itemView, ViewSquadActivity squadActivity) {
            super(itemView);
            mView = itemView;
            this.squadActivity = squadActivity;
            tv_name = itemView.findViewById(R.id.textview_name);
            tv_role=itemView.findViewById(R.id.textview_role);
            userImageView = itemView.findViewById(R.id.profile_image);
            cradview=mView.findViewById(R.id.cardview);
            cradview.setOnClickListener(this);
        }

        public void setName(String entry_name) {
            tv_name.setText(entry_name);

        }

        public void setRole(String role) {
            tv_role.setText(role);
        }

        /**
         * "default" loads the bundled image. Any other value is tried from cache only, then
         * through a normal load with the default image as placeholder.
         */
        public void setPlayer_ThumbImg(final String thumb_image) {
            if (thumb_image.equals("default"))
            {
                Picasso.get().load(R.drawable.default_img).into(userImageView);
            }
            else {
                Picasso.get().load(thumb_image).networkPolicy(NetworkPolicy.OFFLINE).into(userImageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(thumb_image).placeholder(R.drawable.default_img).into(userImageView);
                    }
                });
            }

        }

        /**
         * Recolours the card for two fixed labels only. Any other string leaves the card's current
         * colour unchanged.
         */
        public void setViewBackgroundColor(String color)
        {
            if(color.equals("selected in edit Team"))
            {
                cradview.setCardBackgroundColor(Color.parseColor("#32CD32"));
            }
            else if(color.equals("selected in opposite Team"))
            {
                cradview.setCardBackgroundColor(Color.parseColor("#DEDADA"));
            }
        }

        @Override
        public void onClick(View v) {

        }
    }
}
