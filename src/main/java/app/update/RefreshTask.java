package app.update;

import android.appwidget.AppWidgetManager;
import android.content.Context;

/**
 * A widget's scheduled refresh: runs its provider's update again for the same id, which shows the
 * current figures and schedules the next refresh, unless the widget was deleted meanwhile.
 */
public abstract class RefreshTask implements Runnable {
    private final Context context;
    private final AppWidgetManager appWidgetManager;
    private final int appWidgetId;

    protected RefreshTask(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
    }

    protected abstract void update(Context context, AppWidgetManager appWidgetManager, int appWidgetId);

    @Override
    public final void run() {
        if (!WidgetCleaner.isCleaned(context, appWidgetId)) {
            update(context, appWidgetManager, appWidgetId);
        }
    }
}
