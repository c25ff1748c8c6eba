/*
 * Animator listener that, when its animation ends, leaves the main screen for the junk-cleaning
 * flow. If the junk_check preference is set and the stored junkcleaner_time fails
 * MemoryHelper.isWithinSixHours, it opens a completion screen with the check type from
 * MemoryHelper.nextCheckType(3) and a source code of 3. Otherwise it opens JunkActivity. Only the
 * end callback acts; cancel, repeat and start are ignored.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.content.Intent;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.JunkActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;

import app.battery.MemoryHelper;
import app.battery.PrefsStore;

public final class JunkNavigationListener implements Animator.AnimatorListener {
    public final MainActivity activity;

    public JunkNavigationListener(MainActivity activity){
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
    public void onAnimationEnd(Animator animation) {
        Intent intent;
        // Taken once and used both to choose the completion screen, where 5 picks
        // completionLargeFiles, and as the Show_completetion extra.
        int checkType = MemoryHelper.nextCheckType(3);
        PrefsStore prefsStore = activity.helper;
        Intrinsics.checkNotNull(prefsStore);
        if (prefsStore.prefs.getBoolean("junk_check", false)) {
            PrefsStore prefsStore2 = activity.helper;
            Intrinsics.checkNotNull(prefsStore2);
            // A missing junkcleaner_time reads as 0, which is passed to isWithinSixHours like any
            // stored time.
            if (!MemoryHelper.isWithinSixHours(prefsStore2.prefs.getLong("junkcleaner_time", 0))) {
                if (checkType != 5) {
                    intent = new Intent(activity, CompeletionActivity.class);
                } else {
                    intent = new Intent(activity, completionLargeFiles.class);
                }
                intent.putExtra("Show_completetion", checkType);
                intent.putExtra("completefrom", 3);
                activity.overridePendingTransition(0, 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(intent);
                // Returning here stops the JunkActivity launch below from also running.
                return;
            }
        }
        intent = new Intent(activity, JunkActivity.class);
        activity.overridePendingTransition(0, 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }
}
