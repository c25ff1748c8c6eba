/*
 * Deferred task that shows a process scan's final figures in the cooler section: the count, the
 * list size and their product. It then plays the second cooler animation once. It reads and then
 * clears the activity's shared coolerScanCount, so the update is applied once per pending batch,
 * and a later run with the counter at zero only logs. It has an effect only while the activity is
 * in mode 4.
 */
package app.ui.listeners;

import android.util.Log;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import java.util.ArrayList;

public final class DelayedUpdateRunnable implements Runnable {
    /**
     * Only the list's size is used, both for display and for the product shown in sizeText.
     */
    public final ArrayList list;
    public final ProcessResultObserver owner;
    public final int count;

    @Override
    public final void run() {
        // Outside mode 4 the task does nothing, not even logging.
        if (this.owner.activity.currentMode == 4) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(this.list.size());
            Log.d("CurrentlyFile", stringBuilder.toString());
            // A counter of 1 means one update is pending; after applying it the counter is set to
            // 0, so a repeat run falls through every branch.
            if (this.owner.activity.coolerScanCount == 1) {
                this.owner.activity.getBinding().content.coolerSection.scanCountText.setText(String.valueOf(this.count));
                this.owner.activity.getBinding().content.coolerSection.itemCountText.setText(String.valueOf(this.list.size()));
                // sizeText shows the size times the count, e.g. 7 entries and a count of 12 give
                // 84.
                this.owner.activity.getBinding().content.coolerSection.sizeText.setText(String.valueOf(this.list.size() * this.count));
                this.owner.activity.getBinding().content.coolerSection.animationView.setAnimation(R.raw.cpu_coolor_part2);
                this.owner.activity.getBinding().content.coolerSection.animationView.loop(false);
                this.owner.activity.getBinding().content.coolerSection.animationView.playAnimation();
                this.owner.activity.coolerScanCount = 0;
                return;
            }
            // Larger values are decremented one at a time down to 1, e.g. 3 becomes 2 and then 1.
            // The same update is then applied and the counter is reset to 0. The net effect
            // matches the branch above.
            if (this.owner.activity.coolerScanCount > 1) {
                // Count down until the final update has been shown.
                while (true) {
                    if (this.owner.activity.coolerScanCount >= 1) {
                        if (this.owner.activity.coolerScanCount == 1) {
                            this.owner.activity.getBinding().content.coolerSection.scanCountText.setText(String.valueOf(this.count));
                            this.owner.activity.getBinding().content.coolerSection.itemCountText.setText(String.valueOf(this.list.size()));
                            this.owner.activity.getBinding().content.coolerSection.sizeText.setText(String.valueOf(this.list.size() * this.count));
                            this.owner.activity.getBinding().content.coolerSection.animationView.setAnimation(R.raw.cpu_coolor_part2);
                            this.owner.activity.getBinding().content.coolerSection.animationView.loop(false);
                            this.owner.activity.getBinding().content.coolerSection.animationView.playAnimation();
                            this.owner.activity.coolerScanCount = 0;
                        } else {
                            MainActivity mainActivity = this.owner.activity;
                            mainActivity.coolerScanCount--;
                        }
                    } else {
                        // Reached on the pass after the counter has been reset to 0.
                        return;
                    }
                }
            }
        }
    }

    public DelayedUpdateRunnable(ProcessResultObserver observer, ArrayList list, int count) {
        this.owner = observer;
        this.list = list;
        this.count = count;
    }
}
