/*
 * Two RefreshTask subclasses that differ only in which widget's static updateWidget they call.
 * Each passes on the same context, manager and widget id it receives, so one task type serves the
 * horizontal booster widget and the other serves the main widget.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import app.update.RefreshTask

class WidgetUpdateTask(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) :
    RefreshTask(context, appWidgetManager, appWidgetId) {
    override fun update(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) =
        BoosterWidgetsHorizontal.updateWidget(context, appWidgetManager, appWidgetId)
}

class MainWidgetUpdateTask(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) :
    RefreshTask(context, appWidgetManager, appWidgetId) {
    override fun update(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) =
        MainWidgets.updateWidget(context, appWidgetManager, appWidgetId)
}
