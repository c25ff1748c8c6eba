/*
 * Moves on from the splash screen when run. It builds an intent for MainActivity and hands it to
 * InterstitialAdManager.showAdThenNavigate with the splash interstitial placement; run itself
 * starts no activity directly.
 */
package app.ui.listeners;

import android.content.Intent;

import ads.interstitial.AdConfig;
import ads.interstitial.InterstitialAdManager;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.SplashActivity;

public final class SplashLaunchRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashLaunchRunnable(SplashActivity splashActivity) {
        super();
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        Intent mainIntent = new Intent(activity, MainActivity.class);
        // The trailing empty string and true match the arguments OpenLargeFilesListener passes to
        // the same call.
        InterstitialAdManager.showAdThenNavigate(activity, mainIntent, AdConfig.splashInterstitialConfig, "", true);
    }
}
