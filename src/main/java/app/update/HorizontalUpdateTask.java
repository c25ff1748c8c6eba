/*
 * The horizontal cleaner widget's refresh. RefreshTask.run calls update only while WidgetCleaner
 * has not recorded the id as deleted, and update then redraws that one id through
 * CleanerWidgetsHorizontal.
 */
package app.update;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.alvatra.cleaner.phone.cleaner.speed.booster.widgets.CleanerWidgetsHorizontal;

public final class HorizontalUpdateTask extends RefreshTask {
    public HorizontalUpdateTask(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        super(context, appWidgetManager, appWidgetId);
    }

    @Override
    protected void update(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        CleanerWidgetsHorizontal.updateCleanerHorizontalWidget(context, appWidgetManager, appWidgetId);
    }
}
