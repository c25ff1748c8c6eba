/*
 * Update listener that writes each animated value, as text, into the home screen's app-count
 * label, but only while the owning MainActivity is in mode 2.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

public final class CountAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BatteryAppsObserver parent;

    public CountAnimationListener(BatteryAppsObserver observer) {
        this.parent = observer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        MainActivity activity = parent.owner.activity;
        // Frames that arrive in any other mode are dropped, so the label keeps its current text.
        if (activity.currentMode == 2) {
            activity.getBinding().mainLayout.homeLayout.tvAppCount.setText(String.valueOf(animation.getAnimatedValue()));
        }
    }
}
