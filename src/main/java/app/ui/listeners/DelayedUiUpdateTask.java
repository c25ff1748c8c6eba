/*
 * Runnable that fills the home screen's app count, percentage and voltage labels from the app list
 * and the observer's BatteryModel summary. It then plays the second battery Lottie animation once
 * and clears MainActivity.batteryScanCount. Nothing happens unless the activity is in mode 2.
 */
package app.ui.listeners;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import java.util.List;

public final class DelayedUiUpdateTask implements Runnable {

   public final BatteryAppsObserver parent;

   /**
    * Raw list whose size becomes the app-count label; its elements are not read here.
    */
   public final List items;

    public DelayedUiUpdateTask(BatteryAppsObserver observer, List list) {
        this.parent = observer;
        this.items = list;
    }

    @Override
    public final void run() {
        MainActivity current = parent.owner.activity;
        if (current.currentMode == 2) {
            current.getBinding().mainLayout.homeLayout.tvAppCount.setText(String.valueOf(items.size()));
            parent.owner.activity.getBinding().mainLayout.homeLayout.tvPercentage.setText(parent.summary.percentage);
            parent.owner.activity.getBinding().mainLayout.homeLayout.tvVoltage.setText(parent.summary.voltage);
            MainActivity activity = parent.owner.activity;
            int count = activity.batteryScanCount;
            // A count of 1 plays the animation at once, while a count of 0 or below leaves the
            // animation untouched.
            if (count == 1) {
                activity.getBinding().mainLayout.homeLayout.lottieBattery.setAnimation(R.raw.batterysaver_part2);
                parent.owner.activity.getBinding().mainLayout.homeLayout.lottieBattery.loop(false);
                parent.owner.activity.getBinding().mainLayout.homeLayout.lottieBattery.playAnimation();
                parent.owner.activity.batteryScanCount = 0;
            } else if (count > 1) {
                // count down until the last pass plays the second battery animation
                while (true) {
                    // Worked example: with a count of 3 the loop stores 2, then 1, then plays the
                    // animation and stores 0. The next pass sees 0 and returns, so the animation
                    // plays once however large the starting count.
                    MainActivity next = parent.owner.activity;
                    int remaining = next.batteryScanCount;
                    if (remaining < 1) {
                        return;
                    }
                    if (remaining == 1) {
                        next.getBinding().mainLayout.homeLayout.lottieBattery.setAnimation(R.raw.batterysaver_part2);
                        parent.owner.activity.getBinding().mainLayout.homeLayout.lottieBattery.loop(false);
                        parent.owner.activity.getBinding().mainLayout.homeLayout.lottieBattery.playAnimation();
                        parent.owner.activity.batteryScanCount = 0;
                    } else {
                        remaining--;
                        next.batteryScanCount = remaining;
                    }
                }
            }
        }
    }
}
