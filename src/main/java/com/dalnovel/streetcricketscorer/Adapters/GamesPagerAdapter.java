/*
 * Supplies the pages of a ViewPager image slider, one page per entry in imgUrls. instantiateItem
 * inflates a slide, loads its image, adds the page to the pager and returns the page view itself
 * as the key object. isViewFromObject matches pages by identity, and destroyItem removes that same
 * view.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnovel.streetcricketscorer.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GamesPagerAdapter extends PagerAdapter {

    private Context context;
    List<String> imgUrls;

    public GamesPagerAdapter(Context context, List<String> imgUrls) {
        this.context = context;
        this.imgUrls = imgUrls;
    }

    @Override
    public int getCount() {
        return imgUrls.size();  // return list count items
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.slide_item_container , null, true);

        final RoundedImageView imageView = (RoundedImageView)view.findViewById(R.id.image_slide);
        TextView tvHeader = (TextView)view.findViewById(R.id.tv_header);
        TextView tvDescription = (TextView)view.findViewById(R.id.tv_description);

        Log.d("skjfgsg", imgUrls.get(position));
        // Empty strings and "-" count as no image and show the bundled slide1 picture; any other
        // string is treated as an image URL.
        if(!imgUrls.get(position).equals("") && !imgUrls.get(position).equals("-")){
            // Picasso tries its cache only first. On a miss, the error callback reloads the URL
            // normally with a placeholder shown while it loads.
            Picasso.get().load(imgUrls.get(position)).networkPolicy(NetworkPolicy.OFFLINE).into(imageView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    Log.d("sdjshgd", "here");
                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(imgUrls.get(position)).placeholder(R.drawable.image_placeholder).into(imageView);
                }
            });
        } else {
            imageView.setImageResource(R.mipmap.slide1);
        }

        ((ViewPager) container).addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View) object);
    }
}
