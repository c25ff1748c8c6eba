/*
 * Provider for the cleaner box widget, following the same lifecycle as the booster box. It shares
 * the CLEANER_WIDGET_ENABLE flag, set in onEnabled and cleared in onDisabled only once
 * WidgetCleaner finds no placed widget. onDeleted hands removed ids to WidgetCleaner, and onUpdate
 * calls updateCleanerWidget for each id. That method is gated by the flag. It points a tap at
 * MainActivity and sets the badge from phone_cleaner_time and phone_check. Then it schedules a
 * CleanerUpdateTask and applies the views.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.preference.PreferenceManager;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import app.update.CleanerUpdateTask;
import app.update.WidgetCleaner;

/** @noinspection unused*/
public final class CleanerWidgetsBox extends AppWidgetProvider {

    /**
     * Per-id cleanup; widgets that were not removed are not touched.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        int length = appWidgetIds.length;
        int i = 0;
        while (i < length) {
            int appWidgetId = appWidgetIds[i];
            WidgetCleaner.cleanWidget(context, appWidgetId);
            i++;
        }
    }

    @Override
    public void onDisabled(Context context) {
        // This shares the CLEANER_WIDGET_ENABLE key with the booster and horizontal providers,
        // so it is cleared only once none of their widgets is left.
        if (WidgetCleaner.anyPlaced(context)) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String enableKey = "CLEANER_WIDGET_ENABLE";
        prefs.edit().putBoolean(enableKey, false).apply();
    }

    @Override
    public void onEnabled(Context context) {
        Log.d("NewWidget", "enable");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String enableKey = "CLEANER_WIDGET_ENABLE";
        prefs.edit().putBoolean(enableKey, true).apply();
    }

    /**
     * Passing the broadcast to the superclass keeps the lifecycle callbacks below being called.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    /**
     * Redraws each id in the order given; nothing happens for an empty array.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int length = appWidgetIds.length;
        int i = 0;
        while (i < length) {
            int appWidgetId = appWidgetIds[i];
            updateCleanerWidget(context, appWidgetManager, appWidgetId);
            i++;
        }
    }

    /**
     * Static entry point that redraws one cleaner widget. Nothing is drawn or scheduled while the
     * enable flag is unset.
     */
    public static final void updateCleanerWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String enableKey = "CLEANER_WIDGET_ENABLE";
        if (prefs.getBoolean(enableKey, false)) {
            Log.d("NewWidget", "update");
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.cleaner_widget_box);
            Intent mainIntent = new Intent(context, MainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, 0);
            views.setOnClickPendingIntent(R.id.llMain, pendingIntent);
            String timeKey = "phone_cleaner_time";
            String checkKey = "phone_check";
            Log.d("UpdateModule", timeKey);
            boolean outDated = true;
            // The badge is hidden only if all three hold: a time was recorded, the phone_check
            // flag is true, and the time falls inside the window. A missing phone_check alone
            // keeps the badge visible even after a recent clean.
            long lastTime = prefs.getLong(timeKey, 0L);
            // up to date when the module was run and checked within the last six hours
            if (lastTime != 0 && prefs.getBoolean(checkKey, false) && lastTime >= System.currentTimeMillis() - 21600000) {
                outDated = false;
            }
            // The badge shows while a clean is due.
            if (outDated) {
                views.setViewVisibility(R.id.imgNotification, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.imgNotification, View.GONE);
            }
            // Built on the current thread's Looper, so the CleanerUpdateTask posted next runs on
            // that thread after 5000 ms.
            Handler handler = new Handler();
            handler.postDelayed(new CleanerUpdateTask(context, appWidgetManager, appWidgetId), 5000);
            Log.d("NewWidget", "compeleted");
            // The finished RemoteViews replace the widget's contents in one update.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
