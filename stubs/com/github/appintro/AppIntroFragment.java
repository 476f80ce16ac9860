// Stand-in for AppIntro's AppIntroFragment (com.github.appintro is not served): one slide showing
// a title, an image and a description on a background colour.
package com.github.appintro;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AppIntroFragment extends Fragment {

    public static AppIntroFragment newInstance(String title, String description, int imageDrawable, int bgColor) {
        AppIntroFragment fragment = new AppIntroFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putInt("imageDrawable", imageDrawable);
        args.putInt("bgColor", bgColor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int pad = (int) (24 * getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(args.getInt("bgColor"));

        TextView tv_title = new TextView(getContext());
        tv_title.setText(args.getString("title"));
        tv_title.setTextColor(Color.WHITE);
        tv_title.setTextSize(24);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setGravity(Gravity.CENTER);
        layout.addView(tv_title);

        ImageView iv_image = new ImageView(getContext());
        iv_image.setImageResource(args.getInt("imageDrawable"));
        iv_image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
        imageParams.setMargins(0, pad, 0, pad);
        layout.addView(iv_image, imageParams);

        TextView tv_description = new TextView(getContext());
        tv_description.setText(args.getString("description"));
        tv_description.setTextColor(Color.WHITE);
        tv_description.setTextSize(16);
        tv_description.setGravity(Gravity.CENTER);
        layout.addView(tv_description);

        return layout;
    }
}
