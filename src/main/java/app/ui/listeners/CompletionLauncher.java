package app.ui.listeners;

import android.animation.Animator;
import android.content.Intent;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;

import app.battery.AppState;
import app.battery.MemoryHelper;
import app.model2.AppGroupModel;

import java.util.ArrayList;

/**
 * Opens a completion screen as soon as its animation ends, with no transition animation.
 */
public final class CompletionLauncher implements Animator.AnimatorListener {
    public final MainActivity activity;

    public CompletionLauncher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * This also runs after a cancel, because Animator reports an end after onAnimationCancel.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // The argument is 0 here and 2 in AnimationEndNavigator. A result of 5 selects the
        // large-files completion screen.
        int nextCheckType = MemoryHelper.nextCheckType(0);
        Intent intent2;
        if (nextCheckType != 5) {
            intent2 = new Intent(activity, CompeletionActivity.class);
        } else {
            intent2 = new Intent(activity, completionLargeFiles.class);
        }
        intent2.putExtra("Show_completetion", nextCheckType);
        ArrayList<AppGroupModel> groups = AppState.appGroups;
        intent2.putExtra("completefrom", 0);
        activity.overridePendingTransition(0, 0);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent2);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
