/*
 * Reacts to the end of each pass of the battery Lottie animation started by
 * OptimizeBatteryFragment.playOptimizeAnimation. While the fragment's optimizationDone flag is
 * still false, it replays the animation, which installs a fresh listener, so passes repeat until
 * the AppOptimizeRunnable chain or ScanAppsCoroutine sets the flag. Once the flag is set, it
 * records the run through MemoryHelper and hands a completion intent to InterstitialAdManager.
 */
package app.battery.optimize;

import android.animation.Animator;
import android.content.Intent;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;

import ads.interstitial.AdConfig;
import ads.interstitial.InterstitialAdManager;
import app.battery.MemoryHelper;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final OptimizeBatteryFragment fragment;

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public AnimationEndListener(OptimizeBatteryFragment optimizeBatteryFragment) {
        this.fragment = optimizeBatteryFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        OptimizeBatteryFragment fragment = this.fragment;
        // The flag is read only when a pass ends, so completion waits for the pass that is playing
        // when the last app is handled to finish.
        if (fragment.optimizationDone) {
            String checkKey = "powersaver_check";
            Intrinsics.checkNotNullExpressionValue(checkKey, "Constant.POWERSAVER_CHECK");
            MemoryHelper.setModuleFlag(checkKey, true);
            String timeKey = "powersaver_time";
            Intrinsics.checkNotNullExpressionValue(timeKey, "Constant.POWERSAVER_LASTTIME");
            MemoryHelper.setModuleTimestamp(timeKey);
            MemoryHelper.incrementCleanCounters();
            // The argument 2 matches the completefrom extra. A result of 5 routes to
            // completionLargeFiles and any other value to CompeletionActivity, and both carry the
            // result as Show_completetion.
            int check = MemoryHelper.nextCheckType(2);
            if (check != 5) {
                Intent intent = new Intent(this.fragment.activity, CompeletionActivity.class);
                intent.putExtra("Show_completetion", check);
                intent.putExtra("completefrom", 2);
                FragmentActivity mActivity = this.fragment.activity;
                Intrinsics.checkNotNull(mActivity);
                // The intent goes to InterstitialAdManager with the same config that was requested
                // in onCreateView().
                InterstitialAdManager.showAdThenNavigate(mActivity, intent, AdConfig.afterBatteryOptimizeConfig, "" , true);
                return;
            }
            Intent intent2 = new Intent(this.fragment.activity, completionLargeFiles.class);
            intent2.putExtra("Show_completetion", check);
            intent2.putExtra("completefrom", 2);
            FragmentActivity mActivity2 = this.fragment.activity;
            Intrinsics.checkNotNull(mActivity2);
            InterstitialAdManager.showAdThenNavigate(mActivity2, intent2, AdConfig.afterBatteryOptimizeConfig, "" , true);
            return;
        }
        // Not done yet: this starts another single pass, which also replaces this listener with a
        // new one.
        OptimizeBatteryFragment.playOptimizeAnimation(fragment);
    }
}
