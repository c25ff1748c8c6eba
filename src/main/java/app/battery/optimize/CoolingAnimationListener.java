package app.battery.optimize;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;

import app.battery.AppState;
import app.battery.MemoryHelper;
import app.model2.AppGroupModel;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Only onAnimationEnd acts. Cancel, repeat and start do nothing.
 */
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
        // Throws a NullPointerException here if the listener was built without a fragment.
        Objects.requireNonNull(fragment);
        ArrayList<AppGroupModel> arrayList = AppState.apps;
        Intrinsics.checkNotNullExpressionValue("cooling_check", "Constant.COOLING_CHECK");
        MemoryHelper.setModuleFlag("cooling_check", true);
        Intrinsics.checkNotNullExpressionValue("cooler_time", "Constant.COOLER_LASTTIME");
        MemoryHelper.setModuleTimestamp("cooler_time");
        MemoryHelper.incrementCleanCounters();
        new Handler(Looper.getMainLooper()).postDelayed(new CompletionNavigator(fragment), 1000L);
    }
}
