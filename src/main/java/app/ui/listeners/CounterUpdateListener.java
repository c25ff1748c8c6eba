/*
 * Animator listener that copies each animated value into the cooler section's total and item
 * counters of the MainActivity reached through the owning DuplicateCountObserver.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

public final class CounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity.DuplicateCountObserver owner;

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Frames that arrive after currentMode has left 1 are dropped, so a running animation
        // cannot overwrite the counters of another mode.
        if (this.owner.activity.currentMode == 1) {
            this.owner.activity.getBinding().content.coolerSection.totalCountText.setText(String.valueOf(valueAnimator.getAnimatedValue()));
            this.owner.activity.getBinding().content.coolerSection.itemCountText.setText(String.valueOf(valueAnimator.getAnimatedValue()));
        }
    }

    public CounterUpdateListener(MainActivity.DuplicateCountObserver duplicateCountObserver) {
        this.owner = duplicateCountObserver;
    }
}
