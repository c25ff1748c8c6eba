package com.alvatra.cleaner.phone.cleaner.speed.booster.Advertisement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.MApplication;

import java.util.Date;
import java.util.Objects;

import p.s.f0;
import p.s.g0;
import p.s.t_2;

import ads.interstitial.AdConfig;
import ads.interstitial.AppOpenCallback;
import app.battery.AppState;
import q.h.b.b.a.o_2;
import q.h.b.b.a.v.a;
import q.h.b.b.g.a.cb;
import q.h.b.b.g.a.dl2;
import q.h.b.b.g.a.dm2;
import q.h.b.b.g.a.fh2;
import q.h.b.b.g.a.fl2;
import q.h.b.b.g.a.lo2;
import q.h.b.b.g.a.oo2;
import q.h.b.b.g.a.pl2;
import q.h.b.b.g.a.ql2;
import q.h.b.b.g.a.ul2;
import q.h.b.b.g.a.vm2;

/**
 * Tracks the current activity through the lifecycle callbacks and registers itself with g0.v.s in
 * the constructor, so onStart below runs on the ON_START event.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, t_2 {

    public a appOpenAd;
    public a.a_2 loadCallback;
    public final MApplication application;
    public Activity currentActivity;
    public static boolean isShowingAd = false;
    public long loadTime;

    public AppOpenManager(MApplication myApplication) {

        this.application = myApplication;

        this.application.registerActivityLifecycleCallbacks(this);

        g0.v.s.a(this);

    }

    public final void loadAd(){
        // A cached ad still inside its four-hour window is kept, and no new request is made.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new a.a_2() {
            @Override
            public void a(o_2 loadAdError) {

            }

            @Override
            public void b(a ad) {
                appOpenAd = ad;
                // loadTime is in epoch milliseconds; isAdAvailable measures the ad's age from this
                // stamp.
                loadTime = (new Date()).getTime();
            }
        };

        oo2 builder = new oo2();
        builder.d.add("YOUR_TEST_DEVICE_ID");
        lo2 request = new lo2(builder);
        // All three conditions must hold, or no request is made and the counter stays unchanged.
        if (MApplication.appComponent.shouldShowAds() && MApplication.countryRestricted && "YES" .equals(AdConfig.adsEnabled)) {
            // Load only while the counter is at 1; otherwise advance it, wrapping back to 1 after 3.
            if (AdConfig.retryLimit != 1) {
                AdConfig.retryLimit = AdConfig.retryLimit < 3 ? ++AdConfig.retryLimit : 1;
            }

            else {
                // Request an app open ad for the unit and hand the result to loadCallback.
                String adUnitId = AdConfig.exitAdUnitIdBackup;
                a.a_2 callback = loadCallback;
                q.h.b.b.b.a.p(application, "Context cannot be null.");
                q.h.b.b.b.a.p(adUnitId, "adUnitId cannot be null.");
                cb adapterCreator = new cb();
                try {
                    fl2 adSize = fl2.H();
                    ql2 clientFactory = dm2.j.b;
                    Objects.requireNonNull(clientFactory);
                    vm2 adManager = (vm2) new ul2(clientFactory, application, adSize, adUnitId, adapterCreator).b(application, false);
                    adManager.f3(new pl2(1));
                    adManager.S1(new fh2(callback, adUnitId));
                    adManager.k3(dl2.a(application, request));
                } catch (RemoteException e) {
                    // The failure is only logged and appOpenAd keeps its old value, so the next
                    // onStart calls loadAd again.
                    q.h.b.b.b.a.V2("#007 Could not call remote method.", e);
                }
            }
        }
    }



    public final boolean isAdAvailable() {

        // The window is 1000 * 60 * 60 * 4 = 14,400,000 ms, which is four hours. An older ad
        // counts as unavailable even though it is still stored.
        return appOpenAd != null && (new Date()).getTime() - loadTime < (1000L * 60 * 60 * 4) ;
    }
    @f0(p.s.o_2.a.ON_START)
    public final void onStart() {
        // If an ad is already on screen or none is fresh, load one instead of showing.
        if (isShowingAd || !isAdAvailable()) {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        else {
            Log.d("AppOpenManager", "Will show ad.");

            a ad = appOpenAd;
            AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);
            // Showing bumps the counter, so with it at 1 the next two loadAd calls only step it (2
            // to 3, then 3 to 1) and the third one requests.
            if (AppState.enabled && !AdConfig.debugFlag) {
                ad.a(currentActivity, fullScreenContentCallback);
                AdConfig.retryLimit++;
            }
            else {
                // Once cleared, AppState.enabled stays false, so later starts with a fresh ad land
                // here again.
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

        // Both started and resumed set currentActivity, so it follows the activity most recently
        // brought forward.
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

        currentActivity = null;

    }
}
