/*
 * Update listener that writes each animated value, as plain text with no unit, into the home
 * screen's voltage label, but only while MainActivity is in mode 2.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

public final class SizeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BatteryAppsObserver parent;

    public SizeAnimationListener(BatteryAppsObserver observer) {
        this.parent = observer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        MainActivity activity = parent.owner.activity;
        if (activity.currentMode == 2) {
            // Appending an empty string turns the boxed animated value into its text form.
            activity.getBinding().mainLayout.homeLayout.tvVoltage.setText(animation.getAnimatedValue() + "");
        }
    }
}
