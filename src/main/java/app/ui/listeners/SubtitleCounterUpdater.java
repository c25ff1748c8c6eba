package app.ui.listeners;

import android.animation.ValueAnimator;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class SubtitleCounterUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final Ref.DoubleRef counter;
    public final double first;
    public final ScanResultObserver owner;
    public final List second;

    public SubtitleCounterUpdater(ScanResultObserver scanResultObserver, Ref.DoubleRef counter, double target, List parts) {
        super();
        this.owner = scanResultObserver;
        this.counter = counter;
        this.first = target;
        this.second = parts;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        MainActivity mainActivity = this.owner.activity;
        if (mainActivity.currentMode != 3) {
            return;
        }
        Ref.DoubleRef counter = this.counter;
        if (counter.element > this.first) {
            return;
        }
        mainActivity.getBinding().scanLayout.scanCard.subtitleText.setText(counter.element + " " + this.second.get(1));
        counter.element += 0.5D;
    }
}
