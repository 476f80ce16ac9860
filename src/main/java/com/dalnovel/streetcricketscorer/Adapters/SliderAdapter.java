/*
 * Feeds a ViewPager2 slider whose slides carry an optional header, an image, an optional
 * description and an optional web link. With fromState "ProFeatures" the image comes from a
 * drawable resource id; otherwise Picasso loads it from a URL. When the second-to-last slide is
 * bound, the adapter appends the whole list to itself on the pager's message queue. The items then
 * repeat, so the pager can keep sliding forward.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnovel.streetcricketscorer.Classes.SliderItem;
import com.dalnovel.streetcricketscorer.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder>{

    private List<SliderItem> mData;
    private Context context;
    /**
     * Selects the image source; only the exact value "ProFeatures" switches to resource images.
     */
    String fromState="";
    private ViewPager2 viewPager2;

    public SliderAdapter(Context context,List<SliderItem> mData,ViewPager2 viewPager2,String fromState){
        this.context=context;
        this.mData=mData;
        this.viewPager2=viewPager2;
        this.fromState=fromState;
    }


    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SliderViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.slide_item_container,parent,false
                )
        );

    }

    @Override
    public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {
        String header= mData.get(position).getHeader();
        // The header must be non-null; an empty one hides its view, and the VISIBLE in the other
        // branch undoes a hide left on a recycled holder.
        if (header.equals("")){
            holder.tv_header.setVisibility(View.GONE);
        }
        else {
            holder.tv_header.setText(header);
            holder.tv_header.setVisibility(View.VISIBLE);
        }

        if (fromState.equals("ProFeatures")){
            holder.imageView.setImageResource(mData.get(position).getResourceImage());
        }
        else {
            final String imgurl = mData.get(position).getImage();
            // An empty url or "-" means no image, and the view is cleared.
            if (!imgurl.equals("") && !imgurl.equals("-")) {
                // The first load reads only Picasso's cache (OFFLINE policy); if that fails,
                // onError loads again with the network allowed and shows a placeholder while it
                // downloads.
                Picasso.get().load(imgurl).networkPolicy(NetworkPolicy.OFFLINE).into(holder.imageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                        Picasso.get().load(imgurl).placeholder(R.drawable.image_placeholder).into(holder.imageView);

                    }
                });
            }
            else {
                // Cancelling stops a load still running for the slide this holder showed before
                // from filling in the image later.
                Picasso.get().cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
            }
        }

        String weburl=mData.get(position).getWebUrl();
        if (!weburl.equals("")) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //open weburl
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    int color = ContextCompat.getColor(context, R.color.colorPrimary);
                    builder.setToolbarColor(color);
                    CustomTabsIntent customTabsIntent = builder.build();
                    // The link opens in a custom tab pinned to the Chrome package, with a
                    // colorPrimary toolbar.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    Uri link = Uri.parse(weburl);
                    customTabsIntent.launchUrl(context, link);


                }
            });
        }
        else {
            // Clearing the listener keeps a recycled holder from opening the previous slide's
            // link.
            holder.imageView.setOnClickListener(null);
        }

        if (mData.get(position).getDescription().equals("")){
            holder.tv_description.setVisibility(View.GONE);
        }
        else {
            holder.tv_description.setText(mData.get(position).getDescription());
            holder.tv_description.setVisibility(View.VISIBLE);
        }

        // Posting delays the append until after this bind. Example: with 4 slides, binding
        // position 2 doubles the list to 8; binding position 6 later doubles it to 16, so the list
        // grows each time the pager nears its end.
        if (position == mData.size() - 2){
            viewPager2.post(runnable);
        }

    }


    // Appends the list to itself near its end so the slider keeps going
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mData.addAll(mData);
            notifyDataSetChanged();
        }
    };

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class SliderViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView imageView;
        public TextView tv_header;
        public TextView tv_description;

        public SliderViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.image_slide);
            tv_header=itemView.findViewById(R.id.tv_header);
            tv_description=itemView.findViewById(R.id.tv_description);
        }
    }

}
