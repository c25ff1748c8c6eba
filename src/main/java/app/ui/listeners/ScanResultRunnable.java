/*
 * Applies a finished cache scan result to MainActivity's scan card, but only while the activity's
 * currentMode is 3 and a scan is pending. junkScanCount holds the number of pending scans. The
 * runnable switches the card animation to the after-scanning clip, writes the three CacheSizes
 * strings into the card's text views and resets the count to 0. It reaches the activity through
 * ScanResultObserver, and all mutable state it changes lives on that activity.
 */
package app.ui.listeners;

import android.widget.TextView;

import app.model2.CacheSizes;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import kotlin.jvm.internal.Intrinsics;

public final class ScanResultRunnable implements Runnable {

    /**
     * The activity is read again through observer.activity at every step, not cached at
     * construction.
     */
    public final ScanResultObserver observer;
    /**
     * Its systemCache, tempCache and appsCache strings must be non-null, or checkNotNull throws
     * NullPointerException partway through the update.
     */
    public final CacheSizes result;

    public ScanResultRunnable(ScanResultObserver scanResultObserver, CacheSizes result) {
        super();
        this.observer = scanResultObserver;
        this.result = result;
    }

    @Override
    public final void run() {
        // In any other mode the run changes nothing, including junkScanCount, so the pending count
        // stays as it was.
        if (this.observer.activity.currentMode != 3) {
            return;
        }
        MainActivity activity = this.observer.activity;
        int junkScanCount = activity.junkScanCount;
        // With exactly one pending scan the result is shown at once; a count of 0 or below matches
        // neither branch and does nothing.
        if (junkScanCount == 1) {
            activity.getBinding().scanLayout.scanCard.animationView.setAnimation(R.raw.after_scanning);
            this.observer.activity.getBinding().scanLayout.scanCard.animationView.loop(false);
            this.observer.activity.getBinding().scanLayout.scanCard.animationView.playAnimation();
            // The mapping is systemCache to titleText, tempCache to valueText and appsCache to
            // subtitleText; the loop branch below uses the same mapping.
            TextView titleText = this.observer.activity.getBinding().scanLayout.scanCard.titleText;
            String systemCache = this.result.systemCache;
            Intrinsics.checkNotNull(systemCache);
            titleText.setText(systemCache);
            TextView valueText = this.observer.activity.getBinding().scanLayout.scanCard.valueText;
            String tempCache = this.result.tempCache;
            Intrinsics.checkNotNull(tempCache);
            valueText.setText(tempCache);
            TextView subtitleText = this.observer.activity.getBinding().scanLayout.scanCard.subtitleText;
            String appsCache = this.result.appsCache;
            Intrinsics.checkNotNull(appsCache);
            subtitleText.setText(appsCache);
            // Setting the count to 0 marks the result as used, so a later run with no new pending
            // scan does nothing.
            this.observer.activity.junkScanCount = 0;
        } else if (junkScanCount > 1) {
            // Counts pending scans down to the last one, which then shows the final values.
            while (true) {
                // Example: with junkScanCount 3, the passes set it to 2, then 1, then fill the
                // card and set 0; the next pass sees 0 and returns, so the card is filled once,
                // with this runnable's result.
                MainActivity current = this.observer.activity;
                if (current.junkScanCount >= 1) {
                    current = this.observer.activity;
                    int count = current.junkScanCount;
                    if (count == 1) {
                        this.observer.activity.getBinding().scanLayout.scanCard.animationView.setAnimation(R.raw.after_scanning);
                        this.observer.activity.getBinding().scanLayout.scanCard.animationView.loop(false);
                        this.observer.activity.getBinding().scanLayout.scanCard.animationView.playAnimation();
                        TextView titleText = this.observer.activity.getBinding().scanLayout.scanCard.titleText;
                        String systemCache = this.result.systemCache;
                        Intrinsics.checkNotNull(systemCache);
                        titleText.setText(systemCache);
                        TextView valueText = this.observer.activity.getBinding().scanLayout.scanCard.valueText;
                        String tempCache = this.result.tempCache;
                        Intrinsics.checkNotNull(tempCache);
                        valueText.setText(tempCache);
                        TextView subtitleText = this.observer.activity.getBinding().scanLayout.scanCard.subtitleText;
                        String appsCache = this.result.appsCache;
                        Intrinsics.checkNotNull(appsCache);
                        subtitleText.setText(appsCache);
                        this.observer.activity.junkScanCount = 0;
                    } else {
                        current.junkScanCount = count - 1;
                        continue;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
