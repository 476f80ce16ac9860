/*
 * Shows groups as cards in a RecyclerView. Each bind reads the Groups item at its position, fills
 * the name and count line, and loads the image. It also wires a card tap that opens either the
 * tournament screen or the group screen. The ViewHolder looks up the card's views once when
 * created, so binds only set values.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Classes.Groups;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PopularGroupsAdapter extends RecyclerView.Adapter<PopularGroupsAdapter.GroupsViewHolder>
{

    /**
     * Held by reference, and getItemCount reads its size on every call. Changes to the caller's
     * list therefore appear only after a notify call on this adapter.
     */
    private List<Groups> mData;
    private Activity context;

    public PopularGroupsAdapter(Activity ctx, List<Groups> data) {
        this.context = ctx;
        this.mData = data;
    }//constructor end

    @Override
    public PopularGroupsAdapter.GroupsViewHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        // Inflated against the parent for layout parameters but not attached (false), since
        // RecyclerView attaches item views itself.
        View layout = LayoutInflater.from(context).inflate(R.layout.custom_popular_groups, parent, false);
        return new PopularGroupsAdapter.GroupsViewHolder(layout);
    }//onCreateViewHolder () end

    @Override
    public void onBindViewHolder(final PopularGroupsAdapter.GroupsViewHolder vh, final int position)
    {
        final String grp_name = mData.get(position).getGroupname();
        final String grp_di = mData.get(position).getThumb_image();
        final String grp_follow = mData.get(position).getCreator();
        final String grp_type = mData.get(position).getGrouptype();

        vh.tv_name.setText(grp_name);
        // The count line is the item's creator value followed by " followers", e.g. "12" reads "12
        // followers".
        vh.tv_count.setText(grp_follow+" followers");

        //load dp image
        if(grp_di.equals("default")){
            Picasso.get().load(R.mipmap.defaultteam).into(vh.group_imageView);
        }
        else{
            // Tries a cache-only load first. On failure the callback reloads with network access
            // and shows the default image as a placeholder meanwhile.
            Picasso.get().load(grp_di).networkPolicy(NetworkPolicy.OFFLINE)
                    .into(vh.group_imageView, new Callback() {
                        @Override
                        public void onSuccess() { }
                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(grp_di).placeholder(R.mipmap.defaultteam).into(vh.group_imageView);
                        }
                    });
        }// else end

        //open the group

        final String cur_grpid = mData.get(position).getGroupId();
        // The id and type are captured as finals, so the handler opens the item that was bound at
        // this position.
        vh.cardview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // The group type must be non-null. A "Tournament" sends its id under "tourid", and
                // every other type sends it under "groupid". A tournament opens TournamentActivity,
                // any other group GroupActivity, both with callingFrom set to "MainActivity".
                if(grp_type.equals("Tournament")){
                    Intent intent = new Intent(context, TournamentActivity.class);
                    intent.putExtra("tourid", cur_grpid);
                    intent.putExtra("callingFrom","MainActivity");
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                else{
                    Intent intent = new Intent(context, GroupActivity.class);
                    intent.putExtra("groupid", cur_grpid);
                    intent.putExtra("callingFrom","MainActivity");
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });



    }//onBindViewHolder() end

    @Override
    public int getItemCount()
    {
        return mData.size();
    }//getItemCount() end


    //ViewHolder Class
    public static class GroupsViewHolder extends RecyclerView.ViewHolder{
        /**
         * mView keeps the whole item view; the card is the tap target, and the other views receive
         * text and an image on each bind.
         */
        public View mView;
        TextView tv_name,tv_count;
        ImageView group_imageView;
        CardView cardview;

        public GroupsViewHolder(View itemView) {
            super(itemView);
            mView= itemView;
            cardview = mView.findViewById(R.id.cardview);
            tv_name = (TextView)mView.findViewById(R.id.textview_name);
            tv_count = (TextView) mView.findViewById(R.id.textview_count);
            group_imageView = (ImageView)mView.findViewById(R.id.group_image);
        }//Constructor end
    }//ViewHolder class end

}// PopularGroupsAdapter Class end .........
