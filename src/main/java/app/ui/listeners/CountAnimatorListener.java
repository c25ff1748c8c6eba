package app.ui.listeners;

import android.animation.ValueAnimator;

import java.util.List;

public final class CountAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final List labels;
    public final t.t.c.p_2 total;
    public final SizeResultObserver owner;

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.owner.activity.currentMode == 3 && this.total.n <= 0.0d) {
            this.owner.activity.getBinding().content.coolerSection.sizeText.setText(this.total.n + " " + ((String) this.labels.get(1)));
            this.total.n = this.total.n + 0.5d;
        }
    }

    public CountAnimatorListener(SizeResultObserver sizeResultObserver, t.t.c.p_2 total, double d, List list) {
        this.owner = sizeResultObserver;
        this.total = total;
        this.labels = list;
    }
}
