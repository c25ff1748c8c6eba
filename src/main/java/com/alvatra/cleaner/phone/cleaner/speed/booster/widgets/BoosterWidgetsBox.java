/*
 * App-widget provider for the booster box widget, tied to the shared CLEANER_WIDGET_ENABLE
 * preference. onEnabled sets that flag and onDisabled clears it only when WidgetCleaner reports no
 * widget still placed. onDeleted passes each removed id to WidgetCleaner, and onUpdate redraws
 * each id through updateBoosterWidget. That static method does nothing unless the flag is set;
 * otherwise it builds the views, makes a tap open BoosterActivity, shows or hides the notification
 * badge from the stored boost time and check flag, schedules a BoosterUpdateTask and pushes the
 * views.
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

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.BoosterActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import app.update.WidgetCleaner;
import app.update.BoosterUpdateTask;

/** @noinspection unused*/
public final class BoosterWidgetsBox extends AppWidgetProvider {

    /**
     * Each deleted id is cleaned on its own, so stored per-widget data for ids still on screen is
     * kept.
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
        // Called when the last instance of this provider is removed. The same key is written by
        // all four providers, so it is cleared only once none of their widgets is left.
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
     * Only delegates, so AppWidgetProvider still routes update, delete, enable and disable
     * broadcasts to the methods here.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    /**
     * Every id the system passes is redrawn in turn; an empty array does nothing.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int length = appWidgetIds.length;
        int i = 0;
        while (i < length) {
            int appWidgetId = appWidgetIds[i];
            updateBoosterWidget(context, appWidgetManager, appWidgetId);
            i++;
        }
    }

    /**
     * Public and static, so one widget can be redrawn without a provider instance. When the enable
     * flag is false or missing, the widget is left as it is and no task is scheduled.
     */
    public static final void updateBoosterWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String enableKey = "CLEANER_WIDGET_ENABLE";
        if (prefs.getBoolean(enableKey, false)) {
            Log.d("NewWidget", "update");
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.booster_widget_box);
            Intent mainIntent = new Intent(context, BoosterActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, 0);
            views.setOnClickPendingIntent(R.id.llMain, pendingIntent);
            String timeKey = "booster_time";
            String checkKey = "booster_check";
            Log.d("UpdateModule", timeKey);
            boolean outDated = true;
            // A stored time of 0 means the boost was never recorded, which counts as outdated. For
            // example, a last run seven hours ago gives an age of 25,200,000 ms. That is over the
            // six-hour window, so the badge shows.
            long lastTime = prefs.getLong(timeKey, 0L);
            // up to date when the module was run and checked within the last six hours
            if (lastTime != 0 && prefs.getBoolean(checkKey, false) && lastTime >= System.currentTimeMillis() - 21600000) {
                outDated = false;
            }
            // The badge shows while a boost is due.
            if (outDated) {
                views.setViewVisibility(R.id.imgNotification, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.imgNotification, View.GONE);
            }
            // The no-argument Handler uses the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread.
            Handler handler = new Handler();
            // The follow-up task runs 5000 ms later on that thread, with the same context, manager
            // and widget id.
            handler.postDelayed(new BoosterUpdateTask(context, appWidgetManager, appWidgetId), 5000);
            Log.d("NewWidget", "compeleted");
            // The views go out in one call, after the click handler and badge visibility have both
            // been set on them.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
