package com.dalnovel.streetcricketscorer.Classes;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

/**
 * The coin-toss flip: turns the ImageView about its centre from the "from" to the "to" angles on
 * the X, Y and Z axes. Each pass swaps the shown face half way, so after an odd number of passes
 * the view shows the back image and after an even number the front image again.
 */
public class Rotate3dAnimation extends Animation {
    private final ImageView view;
    private final int frontImage;
    private final int backImage;
    private final float fromXDegrees, toXDegrees, fromYDegrees, toYDegrees, fromZDegrees, toZDegrees;
    private float centerX, centerY;
    private Camera camera;

    // the pass in progress, counted from the interpolated time starting over
    private int pass = 0;
    private float lastTime = 0f;
    private int shownImage;

    public Rotate3dAnimation(ImageView view, int frontImage, int backImage, float fromXDegrees, float toXDegrees,
                             float fromYDegrees, float toYDegrees, float fromZDegrees, float toZDegrees) {
        this.view = view;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.fromXDegrees = fromXDegrees;
        this.toXDegrees = toXDegrees;
        this.fromYDegrees = fromYDegrees;
        this.toYDegrees = toYDegrees;
        this.fromZDegrees = fromZDegrees;
        this.toZDegrees = toZDegrees;
        this.shownImage = frontImage;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime < lastTime) {
            pass++;
        }
        lastTime = interpolatedTime;

        // past half way the other face shows, turned back by half a turn so it is not mirrored
        boolean secondHalf = interpolatedTime >= 0.5f;
        int faces = pass + (secondHalf ? 1 : 0);
        int image = faces % 2 == 0 ? frontImage : backImage;
        if (image != shownImage) {
            shownImage = image;
            view.setImageResource(image);
        }

        float degreesX = fromXDegrees + ((toXDegrees - fromXDegrees) * interpolatedTime);
        float degreesY = fromYDegrees + ((toYDegrees - fromYDegrees) * interpolatedTime);
        float degreesZ = fromZDegrees + ((toZDegrees - fromZDegrees) * interpolatedTime);
        if (secondHalf) {
            if (toXDegrees != fromXDegrees) degreesX = degreesX - 180f;
            if (toYDegrees != fromYDegrees) degreesY = degreesY - 180f;
        }

        final Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateX(degreesX);
        camera.rotateY(degreesY);
        camera.rotateZ(degreesZ);
        camera.getMatrix(matrix);
        camera.restore();

        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
