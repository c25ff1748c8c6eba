package app.ui.listeners;

import android.animation.ValueAnimator;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

public final class CounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity.ResultObserver owner;

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.owner.this$0.currentMode == 1) {
            this.owner.this$0.getBinding().content.coolerSection.totalCountText.setText(String.valueOf(valueAnimator.getAnimatedValue()));
            this.owner.this$0.getBinding().content.coolerSection.itemCountText.setText(String.valueOf(valueAnimator.getAnimatedValue()));
        }
    }

    public CounterUpdateListener(MainActivity.ResultObserver resultObserver) {
        this.owner = resultObserver;
    }
}
