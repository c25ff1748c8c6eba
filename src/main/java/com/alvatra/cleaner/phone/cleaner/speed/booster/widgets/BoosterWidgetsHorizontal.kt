/*
 * Draws a home-screen widget that shows freeable memory over total memory as text, along with a
 * percentage progress bar; tapping the refresh image opens BoosterActivity. Drawing happens only
 * while the shared key CLEANER_WIDGET_ENABLE is true. onEnabled sets that key, and onDisabled
 * clears it only when WidgetCleaner reports that no widget is still placed. onUpdate redraws each
 * id through updateWidget, which also queues a WidgetUpdateTask for five seconds later. onDeleted
 * passes each removed id to WidgetCleaner.cleanWidget.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.widgets

import android.app.ActivityManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.format.Formatter
import android.util.Log
import android.widget.RemoteViews
import androidx.preference.PreferenceManager
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.BoosterActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import app.battery.MemoryHelper.computeFreeableMemory
import app.battery.MemoryHelper.getMemoryPercent
import app.battery.MemoryHelper.isWithinSixHours
import app.update.WidgetCleaner

class BoosterWidgetsHorizontal : AppWidgetProvider() {

    companion object {
        /**
         * Because it lives in the companion, it needs only a context, a manager and an id, with no
         * provider instance. When the flag is false it returns without touching the widget, so the
         * last drawn view stays on screen.
         */
        fun updateWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            val pref = PreferenceManager.getDefaultSharedPreferences(context)

            if (pref.getBoolean("CLEANER_WIDGET_ENABLE", false)) {
                Log.d("NewWidget", "update")
                val views = RemoteViews(context.packageName, R.layout.booster_widget_layout)
                val boosterIntent = Intent(context, BoosterActivity::class.java)
                val boosterPendingIntent = PendingIntent.getActivity(context, 0, boosterIntent, 0)
                views.setOnClickPendingIntent(R.id.imgRefresh, boosterPendingIntent)

                // mem is passed to formatShortFileSize, so it is treated as a byte count.
                val mem = computeFreeableMemory(context)
                val percent = getMemoryPercent(mem)

                val preferences = PreferenceManager.getDefaultSharedPreferences(context)

                if (preferences.getBoolean("booster_check", false) && isWithinSixHours(preferences.getLong("booster_time", 0))) {
                    // Builds the label as freeable/total. For example, 1,200,000,000 bytes
                    // freeable and 3,800,000,000 total read roughly "1.2 GB/3.8 GB"; the exact
                    // units depend on the platform and locale.
                    val freeableText: String = Formatter.formatShortFileSize(context, mem) + "/"
                    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val memInfo =
                        ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memInfo)
                    // totalMem is the device RAM as reported by ActivityManager, not memory for
                    // this process.
                    val totalMem: Long = memInfo.totalMem
                    views.setTextViewText(R.id.tv_ProgressText,""+freeableText+Formatter.formatShortFileSize(context, totalMem))

                } else {
                    val freeableText: String = Formatter.formatShortFileSize(context, mem) + "/"
                    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val memInfo =
                        ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memInfo)
                    val totalMem: Long = memInfo.totalMem
                    views.setTextViewText(R.id.tv_ProgressText,""+freeableText+Formatter.formatShortFileSize(context, totalMem))
                }
                val max = 100

                // The bar runs from 0 to max. toInt drops any fraction, so a percent of 63.8 draws
                // as 63.
                views.setProgressBar(
                    R.id.progress_bar,
                    max,
                    percent.toInt(),
                    false
                )
                // A Handler with no arguments binds to the calling thread's Looper, so this must
                // run on a thread that has one, such as the main thread that delivers onUpdate.
                // Each call queues one more task.
                Handler().postDelayed(
                    WidgetUpdateTask(
                        context,
                        appWidgetManager,
                        appWidgetId
                    ), 5000
                )
                Log.d("NewWidget", "compeleted")
                // Changes made to views stay local until this call pushes them to the widget host.
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }
    override fun onDisabled(context: Context) {
        // The key is shared with the other three providers: cleared only once none is left.
        if (WidgetCleaner.anyPlaced(context)) {
            return
        }
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        pref.edit().putBoolean("CLEANER_WIDGET_ENABLE", false).apply()
    }
    /**
     * Runs when the first instance of this provider is placed, which turns drawing on for every
     * id.
     */
    override fun onEnabled(context: Context) {
        Log.d("NewWidget", "enable")
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        pref.edit().putBoolean("CLEANER_WIDGET_ENABLE", true).apply()

    }

    /**
     * Every removed id is handed over separately, even when several go at once.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            WidgetCleaner.cleanWidget(context, appWidgetId)
        }
    }


    /**
     * This only delegates, so the base class still routes broadcasts to onUpdate, onEnabled,
     * onDisabled and onDeleted.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // An empty id array does nothing.
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }
}
