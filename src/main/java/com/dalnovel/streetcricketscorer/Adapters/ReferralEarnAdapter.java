/*
 * Lists referred users in a RecyclerView from four parallel lists indexed by position. Each row
 * shows a shortened name, the earnings value followed by "/55", and a profile image loaded through
 * Picasso. The row count comes from the uid list, so the other lists must be at least as long.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ReferralEarnAdapter extends RecyclerView.Adapter<ReferralEarnAdapter.CareerViewHolder> {

    /**
     * Parallel lists read by the same position; uid_list is used only for the row count.
     */
    private ArrayList<String> uid_list,name_list,img_list,earn_list;
    private Activity context;
    public ReferralEarnAdapter(Activity ctx,ArrayList<String> uid_list,ArrayList<String> name_list,ArrayList<String> img_list
            ,ArrayList<String> earn_list) {
        this.context = ctx;
        this.uid_list = uid_list;
        this.name_list = name_list;
        this.img_list = img_list;
        this.earn_list = earn_list;
    }//constructor end

    @Override
    public CareerViewHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        View layout = LayoutInflater.from(context).inflate(R.layout.custom_referal_earn, parent, false);
        return new CareerViewHolder(layout);
    }//onCreateViewHolder () end
    @Override
    public void onBindViewHolder(final CareerViewHolder vh, final int position)
    {

        // Names longer than 15 characters pass through getShortName before being displayed.
        vh.tv_name.setText(getShortName(name_list.get(position),15));
        vh.tv_earn.setText(earn_list.get(position)+"/55");


        // Loads from Picasso's cache only at first. If that fails, onError fetches the same image
        // again with network access and shows the default image as a placeholder.
        Picasso.get()
                .load(img_list.get(position))
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(vh.profile_image, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get()
                                .load(img_list.get(position))
                                .placeholder(R.drawable.default_img)
                                .into(vh.profile_image);
                    }
                });

    }//onBindViewHolder() end

    /**
     * Returns the name unchanged when it has at most MAX_LENGTH characters or holds no space.
     * Otherwise it keeps the first word and the first character of the last word, so a
     * 22-character "Alpha Beta Gamma Delta" with limit 15 becomes "Alpha D". A null name throws
     * NullPointerException.
     */
    public static String getShortName(String name, int MAX_LENGTH) {
        if (name.length() > MAX_LENGTH) {
            // a long name with several words becomes "first lastInitial"
            String[] parts = name.split(" ");
            if (parts.length > 1) {
                name = parts[0] + " " + parts[parts.length - 1].charAt(0);
            }
        }
        return name;
    }


    @Override
    public int getItemCount()
    {
        // One row per uid entry.
        return uid_list.size();
    }//getItemCount() end


    //ViewHolder Class
    public static class CareerViewHolder extends RecyclerView.ViewHolder{

        NavigationActivity navActiivity;
        public View mView;
        public CardView cradview;
        public TextView tv_name,tv_earn;
        CircleImageView profile_image;
        public CareerViewHolder(View itemView) {
            super(itemView);
            mView= itemView;
            tv_name = (TextView)mView.findViewById(R.id.tv_name);
            tv_earn = (TextView)mView.findViewById(R.id.tv_earn);
            profile_image = (CircleImageView)mView.findViewById(R.id.profile_image);


        }//Constructor end
    }//ViewHolder class end



}// ReferralEarnAdapter Class end .........
