/*
 * When the dashboard animation ends, fades its view out and then opens either the power saver
 * screen or a completion screen. The choice is made on the main thread 300 ms later, matching the
 * fade. It reads two stored values from the activity's preferences: the "powersaver_check" flag
 * and the "powersaver_time" timestamp. Only a set flag together with a timestamp that
 * MemoryHelper.isWithinSixHours rejects leads to a completion screen; every other case opens
 * PowerSaverActivity.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.content.Intent;
import android.os.Handler;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PowerSaverActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;

import app.battery.MemoryHelper;
import app.battery.PrefsStore;

public final class AnimationEndNavigator implements Animator.AnimatorListener {
    public final MainActivity activity;

    public AnimationEndNavigator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        YoYo.with(Techniques.FadeOut).duration(300L).delay(0L).playOn(activity.getBinding().content.dashboard.animationView);

        new Handler(activity.getMainLooper()).postDelayed(() -> {
            // Computed before the branch, though only the completion path uses it.
            int nextCheckType = MemoryHelper.nextCheckType(2);
            PrefsStore prefsStore = activity.helper;
            Intent intent;
            // Power saver already run: show the completion screen instead of running it again
            if (prefsStore.prefs.getBoolean("powersaver_check", false)) {
                PrefsStore checkStore = activity.helper;
                // A missing timestamp reads as 0, and that 0 goes through the same check.
                if (!MemoryHelper.isWithinSixHours(checkStore.prefs.getLong("powersaver_time", 0L))) {
                    // Type 5 goes to the large files completion screen, and every other type goes
                    // to the general one.
                    if (nextCheckType != 5) {
                        intent = new Intent(activity, CompeletionActivity.class);
                    } else {
                        intent = new Intent(activity, completionLargeFiles.class);
                    }
                    intent.putExtra("Show_completetion", nextCheckType);
                    // Sent as caller tag 2, whereas CompletionLauncher sends 0.
                    intent.putExtra("completefrom", 2);
                    activity.overridePendingTransition(0, 0);
                    // setFlags replaces any existing flags, leaving only no-animation, which
                    // together with the zero transition makes the switch instant.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.startActivity(intent);
                    return;
                }
            }
            intent = new Intent(activity, PowerSaverActivity.class);
            activity.overridePendingTransition(0, 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
        }, 300L);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
