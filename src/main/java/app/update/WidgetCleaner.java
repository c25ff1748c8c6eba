package app.update;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.alvatra.cleaner.phone.cleaner.speed.booster.widgets.BoosterWidgetsBox;
import com.alvatra.cleaner.phone.cleaner.speed.booster.widgets.BoosterWidgetsHorizontal;
import com.alvatra.cleaner.phone.cleaner.speed.booster.widgets.CleanerWidgetsBox;
import com.alvatra.cleaner.phone.cleaner.speed.booster.widgets.CleanerWidgetsHorizontal;

/**
 * What a widget keeps per id is its 5 s refresh (the update tasks). Deleting a widget records its
 * id here, and its pending refresh then stops instead of redrawing a removed widget. The record
 * is never cleared, since the system does not reuse widget ids.
 */
public final class WidgetCleaner {
    private WidgetCleaner() {
    }

    private static SharedPreferences deleted(Context context) {
        return context.getSharedPreferences("deleted_widgets", Context.MODE_PRIVATE);
    }

    public static void cleanWidget(Context context, int appWidgetId) {
        deleted(context).edit().putBoolean(String.valueOf(appWidgetId), true).apply();
    }

    public static boolean isCleaned(Context context, int appWidgetId) {
        return deleted(context).getBoolean(String.valueOf(appWidgetId), false);
    }

    /** Whether a widget of the four providers that share CLEANER_WIDGET_ENABLE is still placed. */
    public static boolean anyPlaced(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (Class<?> provider : new Class<?>[]{BoosterWidgetsBox.class, BoosterWidgetsHorizontal.class,
                CleanerWidgetsBox.class, CleanerWidgetsHorizontal.class}) {
            if (manager.getAppWidgetIds(new ComponentName(context, provider)).length > 0) {
                return true;
            }
        }
        return false;
    }
}
