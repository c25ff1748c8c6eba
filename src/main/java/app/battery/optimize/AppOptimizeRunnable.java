/*
 * Drives the per-app step of battery optimization on the looper thread that posts it. Each step
 * marks the app's isPowerSaver as "true" through UsageViewModel and updates the fragment's two
 * progress labels. When the index reaches total, it writes the final count and sets
 * optimizationDone, which AnimationEndListener reads to leave its replay loop.
 */
package app.battery.optimize;

import android.os.Handler;
import android.widget.TextView;

import app.model3.AppEntity;
import app.viewmodel.UsageViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * One step of the optimize loop. It handles the app at index, then reposts itself for index + 1
 * after 1000 ms, so n apps take about n seconds.
 */
public final class AppOptimizeRunnable implements Runnable {
    public final List apps;
    public final int index;
    public final int total;
    public final OptimizeBatteryFragment fragment;

    public AppOptimizeRunnable(OptimizeBatteryFragment optimizeBatteryFragment, int index, int total, List apps) {
        this.fragment = optimizeBatteryFragment;
        this.index = index;
        this.total = total;
        this.apps = apps;
    }

    @Override
    public final void run() {
        OptimizeBatteryFragment optimizeBatteryFragment;
        if (this.index < this.total) {
            // Apps already marked "true" are skipped without a label update, but they still cost
            // one 1000 ms step.
            if (Intrinsics.areEqual(((AppEntity) this.apps.get(this.index)).isPowerSaver, "false")) {
                AppEntity appEntity = (AppEntity) this.apps.get(this.index);
                appEntity.isPowerSaver = "true";
                ((UsageViewModel) this.fragment.viewModel.getValue()).updateUsage(appEntity);
                this.fragment.getBinding().tvBoosting.setText("Optimizing(" + ((AppEntity) this.apps.get(this.index)).appName + ')');
                int stopped = this.fragment.stoppedCount;
                OptimizeBatteryFragment optimizeBatteryFragment2 = this.fragment;
                if (stopped <= optimizeBatteryFragment2.totalApps) {
                    // The label shows stoppedCount before it is incremented, so with 4 apps to
                    // change the first one shows "0 Out of (4 Apps Stopped)".
                    optimizeBatteryFragment2.getBinding().tvBoostingCount.setText(this.fragment.stoppedCount + " Out of (" + this.fragment.totalApps + " Apps Stopped)");
                    this.fragment.stoppedCount++;
                }
            }
            optimizeBatteryFragment = this.fragment;
            new Handler().postDelayed(new AppOptimizeRunnable(optimizeBatteryFragment, this.index + 1, this.total, this.apps), 1000);
            return;
        }
        TextView textView = this.fragment.getBinding().tvBoostingCount;
        // The final label always shows totalApps for both numbers, whatever stoppedCount reached.
        textView.setText(this.fragment.totalApps + " Out of (" + this.fragment.totalApps + "  Apps Stopped)");
        this.fragment.optimizationDone = true;
    }
}
