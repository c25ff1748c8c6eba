/*
 * Provider for the horizontal cleaner widget, which shows how much of the device's data partition
 * is in use. It follows the same lifecycle as the box widgets: the shared CLEANER_WIDGET_ENABLE
 * flag is set in onEnabled, cleared in onDisabled only when WidgetCleaner reports nothing placed,
 * and checked before any drawing. onDeleted passes removed ids to WidgetCleaner, and onUpdate
 * calls updateCleanerHorizontalWidget per id. That method measures used and total space, fills in
 * a text label and a 0 to 100 progress bar, and makes the refresh icon open MainActivity. It then
 * schedules a HorizontalUpdateTask and applies the views.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.preference.PreferenceManager;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import java.io.File;

import app.update.HorizontalUpdateTask;
import app.update.WidgetCleaner;

/** @noinspection unused*/
public final class CleanerWidgetsHorizontal extends AppWidgetProvider {

    /**
     * Each removed id gets its own cleanup call.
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
        // The key is shared with the other three providers: cleared only once none is left.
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

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    /**
     * Every id in the array is redrawn; none for an empty array.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int length = appWidgetIds.length;
        int i = 0;
        while (i < length) {
            int appWidgetId = appWidgetIds[i];
            updateCleanerHorizontalWidget(context, appWidgetManager, appWidgetId);
            i++;
        }
    }

    /**
     * Redraws a single horizontal widget; skipped entirely while the shared enable flag is false.
     */
    public static final void updateCleanerHorizontalWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String enableKey = "CLEANER_WIDGET_ENABLE";
        if (prefs.getBoolean(enableKey, false)) {
            Log.d("NewWidget", "update");
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.cleaner_widget_layout);
            Intent mainIntent = new Intent(context, MainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, 0);
            // The tap target here is the refresh icon, not the whole layout, and it opens
            // MainActivity.
            views.setOnClickPendingIntent(R.id.imgRefresh, pendingIntent);
            File dataDir = Environment.getDataDirectory();
            long totalSpace = dataDir.getTotalSpace();
            // Used space is derived as total minus free, since File reports only those two
            // figures.
            long usedSpace = totalSpace - dataDir.getFreeSpace();
            // Multiplying by 100 before dividing keeps the long division from truncating to 0. For
            // example, 48 GB used of 64 GB gives 4800/64 = 75.
            long progress = (100 * usedSpace) / totalSpace;
            String checkKey = "phone_check";
            StringBuilder progressText = null;
            if (prefs.getBoolean(checkKey, false) && prefs.getLong("phone_cleaner_time", 0L) >= System.currentTimeMillis() - 21600000) {
                progressText = new StringBuilder();
            } else {
                progressText = new StringBuilder();
            }
            // The label reads used over total in short, locale-formatted units, such as 48 GB/64
            // GB.
            String usedText = Formatter.formatShortFileSize(context, usedSpace);
            progressText.append(usedText).append("/");
            String totalText = Formatter.formatShortFileSize(context, totalSpace);
            views.setTextViewText(R.id.tv_ProgressText, progressText.append(totalText).toString());
            // The maximum is 100 to match the percentage above, and false keeps the bar
            // determinate.
            views.setProgressBar(R.id.progress_bar, 100, (int) progress, false);
            Handler handler = new Handler();
            // Posted on the calling thread's Looper and run 5000 ms later with this widget's id.
            handler.postDelayed(new HorizontalUpdateTask(context, appWidgetManager, appWidgetId), 5000);
            Log.d("NewWidget", "compeleted");
            // All text, progress and click settings are sent to the widget in this one update.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
