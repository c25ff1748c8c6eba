/*
 * Opens a completion screen as soon as an animation ends, without checking any preferences. The
 * next check type comes from MemoryHelper.nextCheckType(0); type 5 selects the large files screen
 * and any other type the general one. Both screens get that type and a caller tag of 0 as extras,
 * and the start, cancel and repeat callbacks do nothing.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.content.Intent;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;

import app.battery.MemoryHelper;

public final class CompletionLauncher implements Animator.AnimatorListener {
    public final MainActivity activity;

    public CompletionLauncher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int nextCheckType = MemoryHelper.nextCheckType(0);
        Intent intent;
        if (nextCheckType != 5) {
            intent = new Intent(activity, CompeletionActivity.class);
        } else {
            intent = new Intent(activity, completionLargeFiles.class);
        }
        intent.putExtra("Show_completetion", nextCheckType);
        intent.putExtra("completefrom", 0);
        // The zero transition and the no-animation flag both suppress the switch animation.
        activity.overridePendingTransition(0, 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
