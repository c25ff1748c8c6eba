/*
 * Animator listener that, in mode 4, shows the list size multiplied by the current animated value
 * in the cooler section's size text.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class ProductUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ArrayList list;
    public final ProcessResultObserver owner;

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.owner.activity.currentMode == 4) {
            // The animated value's text is parsed with Integer.parseInt, so it must be a whole
            // number; e.g. 5 entries at value 12 display 60.
            this.owner.activity.getBinding().content.coolerSection.sizeText.setText(String.valueOf(this.list.size() * Integer.parseInt(valueAnimator.getAnimatedValue().toString())));
        }
    }

    public ProductUpdateListener(ProcessResultObserver observer, ArrayList list) {
        this.owner = observer;
        this.list = list;
    }
}
