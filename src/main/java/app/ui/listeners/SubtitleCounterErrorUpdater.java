package app.ui.listeners;

import android.animation.ValueAnimator;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class SubtitleCounterErrorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ScanResultObserver owner;
    public final Ref.DoubleRef total;
    public final List labels;

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.owner.activity.currentMode == 3 && this.total.element <= 0.0d) {
            this.owner.activity.getBinding().scanLayout.scanCard.subtitleText.setText(this.total.element + " " + ((String) this.labels.get(1)));
            this.total.element = this.total.element + 0.5d;
        }
    }

    public SubtitleCounterErrorUpdater(ScanResultObserver sizeResultObserver, Ref.DoubleRef total, double d, List list) {
        this.owner = sizeResultObserver;
        this.total = total;
        this.labels = list;
    }
}
