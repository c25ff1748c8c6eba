/*
 * Runnable that leaves the main screen for the cooler flow. If the cooling_check preference is set
 * and the saved cooler_time fails MemoryHelper.isWithinSixHours, it opens a completion screen
 * carrying the check type from MemoryHelper.nextCheckType(4) and a source code of 4. Otherwise it
 * opens CoolerActivity. Both paths start the target with no transition animation.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CoolerActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;

import app.battery.MemoryHelper;
import app.battery.PrefsStore;

public final class CoolerNavigationTask implements Runnable {
    public final MainActivity activity;

    public CoolerNavigationTask(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent;
        // Fetched before the preference test so the same value both picks the completion screen
        // and fills its extra: 5 selects completionLargeFiles, and any other value selects
        // CompeletionActivity.
        int checkType = MemoryHelper.nextCheckType(4);
        PrefsStore prefsStore = activity.helper;
        // Throws a NullPointerException if the activity's helper has not been set, before any
        // screen is started.
        Intrinsics.checkNotNull(prefsStore);
        if (prefsStore.prefs.getBoolean("cooling_check", false)) {
            PrefsStore prefsStore2 = activity.helper;
            Intrinsics.checkNotNull(prefsStore2);
            if (!MemoryHelper.isWithinSixHours(prefsStore2.prefs.getLong("cooler_time", 0))) {
                if (checkType != 5) {
                    intent = new Intent(activity, CompeletionActivity.class);
                } else {
                    intent = new Intent(activity, completionLargeFiles.class);
                }
                intent.putExtra("Show_completetion", checkType);
                intent.putExtra("completefrom", 4);
                activity.overridePendingTransition(0, 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(intent);
                return;
            }
        }
        intent = new Intent(activity, CoolerActivity.class);
        activity.overridePendingTransition(0, 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }
}
