/*
 * Animator listener that writes each animated value into the cooler section's scan counter, but
 * only while the activity reached through the owning ProcessResultObserver is in mode 4.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

public final class PercentUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProcessResultObserver owner;

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.owner.activity.currentMode == 4) {
            this.owner.activity.getBinding().content.coolerSection.scanCountText.setText(String.valueOf(valueAnimator.getAnimatedValue()));
        }
    }

    public PercentUpdateListener(ProcessResultObserver observer) {
        this.owner = observer;
    }
}
