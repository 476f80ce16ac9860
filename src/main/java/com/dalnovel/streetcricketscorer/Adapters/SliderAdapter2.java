/*
 * Feeds an auto image slider from four parallel lists indexed by slide position: image URLs,
 * header texts, web links and click actions. getCount uses the image list, so the other three
 * lists must be at least as long. Each slide loads its image through Picasso and shows or hides
 * its header. Depending on its action entry, a tap opens the refer-and-earn screen or a web link
 * in a Chrome custom tab.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ReferEarnActivity;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SliderAdapter2 extends SliderViewAdapter<SliderAdapter2.SliderViewHolder> {
    private List<String> imgUrlslist;
    private List<String> textlist;
    /**
     * Used only when the matching action entry is "WebUrl"; an empty link leaves the image with no
     * click action.
     */
    private List<String> weburllist;
    private List<String> gotoStatelist; //action on click: "ReferActivity" opens the refer screen, "WebUrl" opens the web url
    private Activity activity;

    // constructor
    public SliderAdapter2(Activity activity, List<String> imageUrls, List<String> textlist,List<String> weburllist,List<String> gotoStatelist) {
        this.activity=activity;
        this.imgUrlslist = imageUrls;
        this.textlist= textlist;
        this.weburllist= weburllist;
        this.gotoStatelist= gotoStatelist;
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflate = inflater.inflate(R.layout.image_slider_layout_item, parent, false);
        return new SliderViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SliderViewHolder holder, final int position) {

        String text = textlist.get(position);
        // An empty text hides the header, and a non-empty one makes it visible again in case an
        // earlier bind hid it.
        if (text.equals("")){
            holder.tv_header.setVisibility(View.GONE);
        }
        else {
            holder.tv_header.setText(text);
            holder.tv_header.setVisibility(View.VISIBLE);
        }

        final String imgurl = imgUrlslist.get(position);
        // An empty URL or "-" skips loading. Otherwise Picasso tries its cache first and falls
        // back to the network only if the cache fails, showing a placeholder during that retry.
        if (!imgurl.equals("") && !imgurl.equals("-")) {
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

        String gotoState = gotoStatelist.get(position);
        String weburl=weburllist.get(position);

        // An action value other than "ReferActivity" or "WebUrl" sets no click listener here.
        if (gotoState.equals("ReferActivity")) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Starts ReferEarnActivity from the host activity with a right-to-left slide.
                    Intent intent = new Intent(activity, ReferEarnActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
            });
        }
        else if (gotoState.equals("WebUrl")){
            if (!weburl.equals("")){
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //open weburl
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        int color = ContextCompat.getColor(activity,R.color.colorPrimary);
                        builder.setToolbarColor(color);
                        CustomTabsIntent customTabsIntent = builder.build();
                        // The link opens in a custom tab pinned to Chrome, with a colorPrimary
                        // toolbar.
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        Uri link = Uri.parse(weburl);
                        customTabsIntent.launchUrl(activity, link);

                    }
                });
            }
        }

    }


    @Override
    public int getCount() {
        return imgUrlslist.size();
    }

    public static class SliderViewHolder extends SliderViewAdapter.ViewHolder {

        public ImageView imageView;
        public TextView tv_header;

        public SliderViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_auto_image_slider);
            tv_header= itemView.findViewById(R.id.tv_auto_image_slider);
        }
    }

}
