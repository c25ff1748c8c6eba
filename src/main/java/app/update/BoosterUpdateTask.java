/*
 * The booster box widget's refresh. RefreshTask.run calls update only while WidgetCleaner has not
 * recorded the id as deleted, and update then redraws that one id through BoosterWidgetsBox.
 */
package app.update;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.alvatra.cleaner.phone.cleaner.speed.booster.widgets.BoosterWidgetsBox;

public final class BoosterUpdateTask extends RefreshTask {
    public BoosterUpdateTask(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        super(context, appWidgetManager, appWidgetId);
    }

    @Override
    protected void update(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        BoosterWidgetsBox.updateBoosterWidget(context, appWidgetManager, appWidgetId);
    }
}
