package app.battery.optimize;

import android.os.Handler;
import android.widget.TextView;

import app.model3.AppEntity;
import app.viewmodel.UsageViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * One step of the optimize loop. It handles the app at $index, then reposts itself for $index + 1
 * after 1000 ms, so n apps take about n seconds.
 */
public final class AppOptimizeRunnable implements Runnable {
    public final List $apps;
    public final int $index;
    public final int $total;
    public final OptimizeBatteryFragment this$0;

    public AppOptimizeRunnable(OptimizeBatteryFragment optimizeBatteryFragment, int i, int i2, List list) {
        this.this$0 = optimizeBatteryFragment;
        this.$index = i;
        this.$total = i2;
        this.$apps = list;
    }

    @Override
    public final void run() {
        OptimizeBatteryFragment optimizeBatteryFragment;
        if (this.$index < this.$total) {
            // Only apps whose isPowerSaver is the string "false" are updated and counted. Others
            // are skipped but still use a one-second step.
            if (Intrinsics.areEqual(((AppEntity) this.$apps.get(this.$index)).isPowerSaver, "false")) {
                AppEntity appEntity = (AppEntity) this.$apps.get(this.$index);
                appEntity.getClass();
                Intrinsics.checkNotNullParameter("true", "<set-?>");
                appEntity.isPowerSaver = "true";
                ((UsageViewModel) this.this$0.viewModel.getValue()).updateUsage(appEntity);
                this.this$0.getBinding().tvBoosting.setText("Optimizing(" + ((AppEntity) this.$apps.get(this.$index)).appName + ')');
                int i = this.this$0.stoppedCount;
                OptimizeBatteryFragment optimizeBatteryFragment2 = this.this$0;
                // stoppedCount is displayed before it is incremented, so the first optimized app
                // shows 0.
                if (i <= optimizeBatteryFragment2.totalApps) {
                    optimizeBatteryFragment2.getBinding().tvBoostingCount.setText(this.this$0.stoppedCount + " Out of (" + this.this$0.totalApps + " Apps Stopped)");
                    this.this$0.stoppedCount++;
                }
            }
            optimizeBatteryFragment = this.this$0;
            int i2 = OptimizeBatteryFragment.ZERO;
            optimizeBatteryFragment.getClass();
            new Handler().postDelayed(new AppOptimizeRunnable(optimizeBatteryFragment, this.$index + 1, this.$total, this.$apps), 1000);
            return;
        }
        // After the last index the count is shown as totalApps. optimizationDone then lets the
        // animation listener navigate away.
        TextView textView = this.this$0.getBinding().tvBoostingCount;
        textView.setText(this.this$0.totalApps + " Out of (" + this.this$0.totalApps + "  Apps Stopped)");
        this.this$0.optimizationDone = true;
    }
}
