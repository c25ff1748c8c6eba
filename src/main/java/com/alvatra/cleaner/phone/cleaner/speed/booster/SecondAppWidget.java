/*
 * Home-screen widget with buttons that open MainActivity, a free-RAM percentage and a battery
 * level. onUpdate rebuilds each widget's buttons through updateAppWidget, then partially updates
 * it with available RAM as a percentage of total RAM. Every broadcast to the provider re-registers
 * one static battery receiver, and each battery broadcast writes its level into the widget whose
 * id was stored last. The static cc, id and widgetManager are set only by updateAppWidget, so the
 * RAM methods and the battery receiver depend on it having run in this process.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

/**
 * Implementation of App Widget functionality.
 */
public class SecondAppWidget extends AppWidgetProvider {

    private static final String MyOnClick = "myOnClickTag";
    static Context cc;
    TextView ram;
    /**
     * Last battery level read from the "level" extra, or 0 when the extra is absent.
     */
    static int level;
    /**
     * Id of the widget last passed to updateAppWidget; with several widgets, only this one gets
     * battery text.
     */
    static int id;

    static AppWidgetManager widgetManager;

    /**
     * Stores the context, id and manager in the statics, then pushes a full view set, which
     * replaces the widget's views so text from earlier partial updates falls back to the layout
     * until it is rewritten.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        cc = context;
        id = appWidgetId;
        widgetManager = appWidgetManager;


        RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.second_app_widget);
        // Request code 0 with equal intents means boost, deep, cpu and usage share one
        // PendingIntent, all opening MainActivity with no extra.
        widgetView.setOnClickPendingIntent(R.id.boost, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0));

        Intent mainClick = new Intent(context, MainActivity.class);
        mainClick.putExtra("widget", true);
        // Its own request code: an equal intent but for the extra would get the boost button's one.
        widgetView.setOnClickPendingIntent(R.id.optimize, PendingIntent.getActivity(context, 1, mainClick, 0));

        widgetView.setOnClickPendingIntent(R.id.deep, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0));
        widgetView.setOnClickPendingIntent(R.id.cpu, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0));
        widgetView.setOnClickPendingIntent(R.id.usage, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0));
        // Update the widget
        appWidgetManager.updateAppWidget(appWidgetId, widgetView);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);

            RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.second_app_widget );
            // Must follow updateAppWidget, which sets the cc that these memory methods read.
            double totalRam = totalRamMemorySize() * 1.0d;
            double availRam = availRamMemorySize() * 1.0d;
            double freePercent = (availRam / totalRam) * 100d;
            // intValue truncates: 1.5 GB free of 4 GB gives 37.5, shown as "37 %".
            updateViews.setTextViewText(R.id.ramusage, new Double(freePercent).intValue() + " %");

            // Adds the RAM text to the views pushed above, keeping their buttons.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, updateViews);
        }
    }

    /**
     * One static receiver shared by every provider instance, which lets onReceive unregister the
     * same object it registered.
     */
    private static BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                level = intent.getIntExtra("level", 0);
                Intent widgetUpdateIntent = new Intent(context,
                        SecondAppWidget.class);
                widgetUpdateIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");

                RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.second_app_widget);
                widgetView.setTextViewText(R.id.battery, level + " %");

                // If no widget has been updated in this process, widgetManager is null and the
                // exception is caught, so only level is kept.
                widgetManager.partiallyUpdateAppWidget(id, widgetView);

            } catch (Exception e) {
            }

        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Registered on the application context because a manifest receiver's own context may not
        // register receivers. ACTION_BATTERY_CHANGED is sticky, so the current level arrives at
        // once. The one receiver is taken off first, so each broadcast leaves it registered once.
        try {
            context.getApplicationContext().unregisterReceiver(mBatInfoReceiver);
        } catch (IllegalArgumentException e) {
        }
        context.getApplicationContext().registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Acts only on APPWIDGET_UPDATE intents that carry a non-empty id array, showing a "REFRESH"
     * toast and running onUpdate for those ids; it ignores other intents.
     */
    public void updater(final Context context, Intent intent) {

        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {

            Bundle extras = intent.getExtras();

            if (extras != null) {

                int[] appWidgetIds = extras.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);

                if (appWidgetIds != null && appWidgetIds.length > 0) {

                    Toast.makeText(context, "REFRESH", Toast.LENGTH_SHORT).show();

                    this.onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);
                }
            }
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    /**
     * Total memory in bytes from ActivityManager.MemoryInfo; it reads the static cc, so
     * updateAppWidget must have set cc first.
     */
    public long totalRamMemorySize() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager)
                cc.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        long totalMemory = mi.totalMem;
        return totalMemory;
    }

    /**
     * Available memory in bytes from the same MemoryInfo query, with the same need for cc.
     */
    public long availRamMemorySize() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager)
                cc.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        long availMemory = mi.availMem;
        return availMemory;
    }

}
