/*
 * Draws a home-screen widget with the time and date, the battery level, freeable over total memory
 * and a memory percentage. Its three areas open BoosterActivity, JunkActivity and
 * PowerSaverActivity. Drawing happens only while MAIN_WIDGET_ENABLE is true; onEnabled sets that
 * key and onDisabled clears it. onUpdate passes each id to updateWidget, which also queues a
 * MainWidgetUpdateTask for five seconds later, and onDeleted gives removed ids to
 * WidgetCleaner.cleanWidget. Unlike the horizontal booster provider, onDisabled clears its key
 * without asking WidgetCleaner about other placed widgets.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.widgets

import android.app.ActivityManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.text.format.Formatter
import android.util.Log
import android.widget.RemoteViews
import androidx.preference.PreferenceManager
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.BoosterActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.JunkActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PowerSaverActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import app.battery.BatteryUtils
import app.battery.MemoryHelper.computeFreeableMemory
import app.battery.MemoryHelper.getMemoryPercentString
import app.update.WidgetCleaner
import java.text.SimpleDateFormat
import java.util.Calendar

class MainWidgets : AppWidgetProvider() {

    companion object {
        /**
         * Being in the companion, this can be called with only a context, a manager and an id.
         * When the flag is false, nothing is redrawn.
         */
        fun updateWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            val pref = PreferenceManager.getDefaultSharedPreferences(context)

            if (pref.getBoolean("MAIN_WIDGET_ENABLE", false)) {
                Log.d("NewWidget", "update")
                val views = RemoteViews(context.packageName, R.layout.sample_widget)


                // Time and date are read once from a single instant, so the two labels always
                // agree.
                val c = Calendar.getInstance()

                // This is a 12-hour clock with no AM/PM marker, so 14:05 shows as "02:05". Both
                // formats use the default locale.
                val timeFormat = SimpleDateFormat("hh:mm")
                // The pattern gives a short weekday, a two-digit day, a short month name and a
                // four-digit year.
                val dateFormat = SimpleDateFormat("EEE, dd MMM, yyyy")
                val formattedTime: String = timeFormat.format(c.time)
                val formattedDate: String = dateFormat.format(c.time)
                views.setTextViewText(R.id.tvTime,formattedTime)
                views.setTextViewText(R.id.tvDate,formattedDate)
                // All three requests use code 0, but each targets a different activity. Intents
                // with different components do not match, so each area gets its own PendingIntent.
                val boosterPendingIntent =
                    PendingIntent.getActivity(
                        context, 0, Intent(
                            context,
                            BoosterActivity::class.java
                        ), 0
                    )
                val junkPendingIntent =
                    PendingIntent.getActivity(
                        context, 0, Intent(
                            context,
                            JunkActivity::class.java
                        ), 0
                    )
                val powerPendingIntent =
                    PendingIntent.getActivity(
                        context, 0, Intent(
                            context,
                            PowerSaverActivity::class.java
                        ), 0
                    )

                views.setOnClickPendingIntent(
                    R.id.llBooster,
                    boosterPendingIntent
                )
                views.setOnClickPendingIntent(
                    R.id.llCleaner,
                    junkPendingIntent
                )
                views.setOnClickPendingIntent(
                    R.id.llBettry,
                    powerPendingIntent
                )

                val intentfilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                // Passing a null receiver returns the last sticky battery broadcast without
                // leaving anything registered. The result can be null.
                val batteryStatus = context.registerReceiver(null, intentfilter)

                if (BatteryUtils.isBatteryPresent(batteryStatus)) {
                    val level: Float = BatteryUtils.getBatteryLevel(batteryStatus)
                    // The Float is printed as is, so a level of 87 shows "87.0%". If no battery is
                    // present, the previous text stays.
                    views.setTextViewText(R.id.tvBettry,level.toString() + "%")
                }

                val booster_mem = computeFreeableMemory(context)
                // The string is shown unchanged in tvBooster below.
                val booster_number = getMemoryPercentString(booster_mem)



                // The text format is freeable/total, for example "1.2 GB/3.8 GB", the same as the
                // horizontal booster widget.
                val freeableText: String = Formatter.formatShortFileSize(context, booster_mem)+"/"
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memInfo =
                    ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memInfo)
                val totalMem: Long = memInfo.totalMem
                views.setTextViewText(R.id.tvCleaner,""+freeableText+Formatter.formatShortFileSize(context, totalMem))
                views.setTextViewText(R.id.tvBooster,booster_number)




                // This needs a Looper on the calling thread, as in the horizontal widget. Every
                // redraw queues one more delayed task.
                Handler().postDelayed(
                    MainWidgetUpdateTask(
                        context,
                        appWidgetManager,
                        appWidgetId
                    ), 5000
                )
                Log.d("NewWidget", "compeleted")
                // Nothing set on views reaches the screen until this call.
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }


    /**
     * Runs when the last instance of this provider is removed, which stops drawing for all ids.
     */
    override fun onDisabled(context: Context) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        pref.edit().putBoolean("MAIN_WIDGET_ENABLE", false).apply()
    }
    override fun onEnabled(context: Context) {
        Log.d("NewWidget", "enable")
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        pref.edit().putBoolean("MAIN_WIDGET_ENABLE", true).apply()

    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            WidgetCleaner.cleanWidget(context, appWidgetId)
        }
    }


    /**
     * Delegation keeps the standard dispatch to the lifecycle callbacks above.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Each id is redrawn independently, and an empty array does nothing.
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)

        }
    }
}
