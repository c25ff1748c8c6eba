/*
 * Task for the smart charger screen that, only when the application's billing manager says ads
 * should be shown, hands the activity and its current intent to InterstitialAdManager to show an
 * interstitial and then navigate. When ads are off it does nothing.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.SmartChargerActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.MApplication;

import ads.interstitial.AdConfig;
import ads.interstitial.BillingManager;
import ads.interstitial.InterstitialAdManager;

public final class InterstitialShowRunnable implements Runnable {
    public final SmartChargerActivity activity;

    public InterstitialShowRunnable(SmartChargerActivity smartChargerActivity) {
        this.activity = smartChargerActivity;
    }

    @Override
    public final void run() {
        MApplication.Companion companion = MApplication.Companion;
        BillingManager billingManager = MApplication.appComponent;
        // The billing manager is read from the static MApplication.appComponent when the task
        // runs, not when it is created.
        if (billingManager.shouldShowAds()) {
            Activity smartChargerActivity = this.activity;
            int state = SmartChargerActivity.state;
            Intent intent = smartChargerActivity.getIntent();
            Integer appOpenCounter = AdConfig.appOpenCounter;
            // "A" is the smart charger interstitial config.
            InterstitialAdManager.showAdThenNavigate(smartChargerActivity, intent, "A", "empty", false);
        }
    }
}
