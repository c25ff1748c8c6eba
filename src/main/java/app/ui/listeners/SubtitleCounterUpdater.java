/*
 * Animates the scan card's subtitle as a rising number. On each frame, while MainActivity's
 * currentMode is 3 and the shared counter has not passed target, it writes the counter and the
 * second element of parts, then adds 0.5.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class SubtitleCounterUpdater implements ValueAnimator.AnimatorUpdateListener {

    /**
     * The DoubleRef is shared by reference, so the count carries over from one frame to the next.
     */
    public final Ref.DoubleRef counter;
    /**
     * This is an inclusive bound: starting at 0.0 with target 1.0, frames show 0.0, 0.5 and 1.0;
     * the counter then reaches 1.5 and later frames write nothing.
     */
    public final double target;
    public final ScanResultObserver owner;
    public final List parts;

    public SubtitleCounterUpdater(ScanResultObserver scanResultObserver, Ref.DoubleRef counter, double target, List parts) {
        super();
        this.owner = scanResultObserver;
        this.counter = counter;
        this.target = target;
        this.parts = parts;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        MainActivity mainActivity = this.owner.activity;
        if (mainActivity.currentMode != 3) {
            return;
        }
        Ref.DoubleRef counter = this.counter;
        if (counter.element > this.target) {
            return;
        }
        // parts needs at least two elements, or get(1) throws IndexOutOfBoundsException.
        mainActivity.getBinding().scanLayout.scanCard.subtitleText.setText(counter.element + " " + this.parts.get(1));
        // The step is fixed per frame and does not come from the animator's value, so the number
        // of frames decides how far the count gets.
        counter.element += 0.5D;
    }
}
