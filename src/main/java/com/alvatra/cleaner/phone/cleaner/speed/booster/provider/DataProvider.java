/*
 * Holds one shared instance whose public flags any caller can read or set, and sends analytics
 * events through Firebase with the application context.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.provider;

import android.os.Bundle;

import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.MApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Process-wide state of the tool tabs: which tool has run, and their analytics events.
 */
public final class DataProvider {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final DataProvider instance = new DataProvider();

    public boolean updated_booster;
    public boolean updated_cleaner;
    public boolean updated_cooler;
    public boolean updated_junk;
    public boolean updated_saver;

    public static DataProvider getInstance() {
        return instance;
    }

    public void log_event(String event, String value) {
        Bundle bundle = new Bundle();
        // Each event carries one string parameter, stored under the key value.
        bundle.putString("value", value);
        FirebaseAnalytics.getInstance(MApplication.appContext).logEvent(event, bundle);
    }
}
