/*
 * Reacts only to the end of the cooling Lottie animation that CoolingNowFragment plays. It records
 * in MemoryHelper that the cooling check ran and stamps its time. It bumps the clean counters,
 * then posts a CompletionNavigator to the main looper with a one-second delay.
 */
package app.battery.optimize;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;

import app.battery.MemoryHelper;

import java.util.Objects;

public final class CoolingAnimationListener implements Animator.AnimatorListener {
    public final CoolingNowFragment fragment;

    public CoolingAnimationListener(CoolingNowFragment coolingNowFragment) {
        this.fragment = coolingNowFragment;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        CoolingNowFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        MemoryHelper.setModuleFlag("cooling_check", true);
        MemoryHelper.setModuleTimestamp("cooler_time");
        MemoryHelper.incrementCleanCounters();
        new Handler(Looper.getMainLooper()).postDelayed(new CompletionNavigator(fragment), 1000L);
    }
}
