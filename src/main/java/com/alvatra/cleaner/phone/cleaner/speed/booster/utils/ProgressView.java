/*
 * Custom ImageView that starts a looping progress animation as soon as it is inflated from XML.
 * The constructor reads a step count and a duration from the view's styled attributes, then loads
 * progress_anim and gives it that duration and a StepInterpolator built from this view and the
 * step count.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import app.ids.ResourceIds;
import app.battery.StepInterpolator;

public class ProgressView extends ImageView {

    /** @noinspection unused*/
    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAnimation(attrs);
    }

    private void setAnimation(AttributeSet attrs) {
        // Attributes missing from the XML fall back to 12 steps and 1000 ms. The TypedArray is
        // recycled before the animation work, once both values have been copied out.
        TypedArray a = getContext().obtainStyledAttributes(attrs, ResourceIds.progress_view_attrs);
        // index 1: number of steps, index 0: duration in milliseconds
        int steps = a.getInt(1, 12);
        int duration = a.getInt(0, 1000);
        a.recycle();
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.progress_anim);
        anim.setDuration(duration);
        anim.setInterpolator(new StepInterpolator(this, steps));
        startAnimation(anim);
    }

}
