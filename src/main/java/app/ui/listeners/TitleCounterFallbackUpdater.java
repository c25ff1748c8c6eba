/*
 * Writes a counter into the scan card's title on animator frames, but only while MainActivity's
 * currentMode is 3 and the shared counter is at or below 0.0. Each write shows the counter and the
 * second element of parts, then adds 0.5.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class TitleCounterFallbackUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final Ref.DoubleRef counter;
    public final ScanResultObserver owner;
    public final List parts;

    public TitleCounterFallbackUpdater(ScanResultObserver scanResultObserver, Ref.DoubleRef counter, double target, List parts) {
        super();
        this.owner = scanResultObserver;
        this.counter = counter;
        this.parts = parts;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        MainActivity mainActivity = this.owner.activity;
        if (mainActivity.currentMode != 3) {
            return;
        }
        Ref.DoubleRef counter = this.counter;
        // The bound is the constant 0.0: a counter starting at 0.0 writes "0.0" once and stops,
        // while one starting at -1.0 writes -1.0, -0.5 and 0.0.
        if (counter.element > 0.0D) {
            return;
        }
        // parts needs a second element, or get(1) throws IndexOutOfBoundsException.
        mainActivity.getBinding().scanLayout.scanCard.titleText.setText(counter.element + " " + this.parts.get(1));
        counter.element += 0.5D;
    }
}
