/*
 * Loads and shows an app-open ad each time the whole app comes to the foreground. The constructor
 * hooks into both activity callbacks and process lifecycle events. The started and resumed
 * callbacks keep currentActivity pointing at the visible screen so that onStart can show the ad on
 * it. The loaded ad is kept in appOpenAd with its load time, and isAdAvailable treats it as usable
 * for four hours. When onStart cannot show an ad, it calls loadAd, which only requests one on a
 * shared counter cycle and when the remote config allows it.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Advertisement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.MApplication;

import java.util.Date;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.interstitial.AdConfig;
import ads.interstitial.AppOpenCallback;
import app.battery.AppState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Tracks the current activity through the lifecycle callbacks and registers itself with ProcessLifecycleOwner in
 * the constructor, so onStart below runs on the ON_START event.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Set only by the load callback; onStart reads it, and isAdAvailable reads it together with
     * loadTime.
     */
    public AppOpenAd appOpenAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MApplication application;
    public Activity currentActivity;
    /**
     * Static, so its value is shared by every instance; while true, onStart skips showing and
     * tries to load instead.
     */
    public static boolean isShowingAd = false;
    /**
     * Wall-clock milliseconds when the current ad arrived; it is the start of the four-hour
     * validity window.
     */
    public long loadTime;

    public AppOpenManager(MApplication myApplication) {

        this.application = myApplication;

        this.application.registerActivityLifecycleCallbacks(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    public final void loadAd(){
        // A still-fresh ad is kept, so repeated foreground events do not pile up requests.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {

            }

            @Override
            public void onAppOpenAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }
        };

        AdRequest request = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        // All three gates must pass, including the remote openAppConfig flag being exactly "YES";
        // otherwise nothing is requested and the counter stays put.
        if (MApplication.appComponent.shouldShowAds() && MApplication.countryRestricted && "YES" .equals(AdConfig.openAppConfig)) {
            // Load only while the counter is at 1; otherwise advance it, wrapping back to 1 after 3.
            if (AdConfig.appOpenCounter != 1) {
                // For example, after a show onStart moves the counter from 1 to 2; the next calls
                // move it 2 to 3, then 3 to 1, and only the call after that loads.
                AdConfig.appOpenCounter = AdConfig.appOpenCounter < 3 ? ++AdConfig.appOpenCounter : 1;
            }

            else {
                // Request an app open ad for the unit and hand the result to loadCallback.
                String adUnitId = AdConfig.openAppId;
                AppOpenAd.load(application, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
            }
        }
    }



    public final boolean isAdAvailable() {

        // 1000 × 60 × 60 × 4 = 14,400,000 ms, so an ad loaded at 09:00 counts as available until
        // just before 13:00.
        return appOpenAd != null && (new Date()).getTime() - loadTime < (1000L * 60 * 60 * 4) ;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        if (isShowingAd || !isAdAvailable()) {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        else {
            Log.d("AppOpenManager", "Will show ad.");

            AppOpenAd ad = appOpenAd;
            AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);
            // An available ad is shown only when AppState.enabled is set and no splash has
            // started; otherwise the flag is cleared and this start shows nothing.
            if (AppState.enabled && !AdConfig.splashStarted) {
                ad.show(currentActivity, fullScreenContentCallback);
                // Moving the counter off 1 makes the next loadAd calls skip loading until the
                // counter wraps back round.
                AdConfig.appOpenCounter++;
            }
            else {
                AppState.enabled = false;
            }
        }

        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(Activity activity) {

        currentActivity = activity;

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        // Cleared whichever activity is destroyed; the next start or resume sets it again.
        currentActivity = null;

    }
}
