/*
 * Animator listener that, when its animation ends, zooms out the boost view and, after a delay,
 * opens either a completion screen or BoosterActivity. The completion screen is chosen when
 * booster_check is set and the stored booster_time fails MemoryHelper.isWithinSixHours. It carries
 * the check type from MemoryHelper.nextCheckType(1) and a source code of 1. Both paths meet at a
 * shared tail that turns off the transition animation and posts the launch to the main looper.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.BoosterActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;

import app.battery.MemoryHelper;
import app.battery.PrefsStore;

public final class MainExitAnimationListener implements Animator.AnimatorListener {

    public final MainActivity activity;

    public MainExitAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intent intent;
        YoYo.with(Techniques.ZoomOut).duration(300L).delay(0L).playOn(activity.getBinding().mainLayout.homeLayout.boostView);
        int checkType = MemoryHelper.nextCheckType(1);
        PrefsStore prefsStore = activity.helper;
        Intrinsics.checkNotNull(prefsStore);
        // Breaking out of this labeled block skips the BoosterActivity branch while still reaching
        // the shared flag and launch code below.
        chooseTarget:
        {
            if (prefsStore.prefs.getBoolean("booster_check", false)) {
                PrefsStore prefsStore2 = activity.helper;
                Intrinsics.checkNotNull(prefsStore2);
                if (!MemoryHelper.isWithinSixHours(prefsStore2.prefs.getLong("booster_time", 0))) {
                    if (checkType != 5) {
                        intent = new Intent(activity, CompeletionActivity.class);
                    } else {
                        intent = new Intent(activity, completionLargeFiles.class);
                    }
                    intent.putExtra("Show_completetion", checkType);
                    intent.putExtra("completefrom", 1);
                    activity.overridePendingTransition(0, 0);
                    break chooseTarget;
                }
            }
            // The booster target is stored as the activity's own intent and read back, so
            // afterwards MainActivity.getIntent returns this BoosterActivity intent.
            activity.setIntent(new Intent(activity, BoosterActivity.class));
            activity.overridePendingTransition(0, 0);
            intent = activity.getIntent();
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        final Intent target = intent;
        // The 400 ms delay is longer than the 300 ms zoom-out started above, so the boost view
        // finishes shrinking before the next screen opens.
        new Handler(activity.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                Activity current = activity;
                current.startActivity(target);
            }
        }, 400);
    }
}
