/*
 * On each animation frame, writes the animated value as text into the dashboard counter, but only
 * while the activity's currentMode is 1; in any other mode a frame changes nothing.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

public final class CounterTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity.AudioCountObserver owner;

    public CounterTextUpdater(MainActivity.AudioCountObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (owner.activity.currentMode == 1) {
            owner.activity.getBinding().content.dashboard.counterText.setText(String.valueOf(animation.getAnimatedValue()));
        }
    }
}
