/*
 * Height animation that writes an interpolated height straight into the view's layout params and
 * requests a new layout on every frame, so surrounding views move with it.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Brackets.models;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows or shrinks a view's height from fromHeight to toHeight (pixels) while the animation runs.
 */
public class SlideAnimation extends Animation {

    private View mView;
    private int mFromHeight, mToHeight;

    public SlideAnimation(View view, int fromHeight, int toHeight) {
        this.mView = view;
        this.mFromHeight = fromHeight;
        this.mToHeight = toHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear between the two heights: from 0 to 280 at time 0.5 gives 140; the int cast drops
        // any fraction.
        int newHeight = (int) (mFromHeight + (mToHeight - mFromHeight) * interpolatedTime);
        mView.getLayoutParams().height = newHeight;
        mView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // True tells the framework the view's bounds change as the animation runs.
        return true;
    }
}
