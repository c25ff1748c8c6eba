/*
 * Animator listener that writes each animated value into the cooler section's item counter, but
 * only while the activity reached through the owning ProcessResultObserver is in mode 4.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProcessResultObserver owner;

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.owner.activity.currentMode == 4) {
            this.owner.activity.getBinding().content.coolerSection.itemCountText.setText(String.valueOf(valueAnimator.getAnimatedValue()));
        }
    }

    public ValueUpdateListener(ProcessResultObserver observer) {
        this.owner = observer;
    }
}
