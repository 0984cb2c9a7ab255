package com.meldatra.vcoin.view.anmation;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Throws a view from startLocation to endLocation (screen coordinates of their top left corners)
 * on a falling curve: even speed sideways, speeding up downwards, shrinking on the way.
 */
public class AddToCartAnimation extends Animation {
    private final float mDx;
    private final float mDy;

    public AddToCartAnimation(int[] startLocation, int[] endLocation) {
        mDx = endLocation[0] - startLocation[0];
        mDy = endLocation[1] - startLocation[1];
        setDuration(800);
        setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float scale = 1 - 0.7f * interpolatedTime;
        t.getMatrix().setScale(scale, scale);
        t.getMatrix().postTranslate(mDx * interpolatedTime, mDy * interpolatedTime * interpolatedTime);
    }
}
