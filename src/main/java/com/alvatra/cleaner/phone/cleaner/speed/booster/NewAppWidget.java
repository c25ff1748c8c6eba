package com.alvatra.cleaner.phone.cleaner.speed.booster;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

/**
 * Implementation of App Widget functionality.
 */
public class NewAppWidget extends AppWidgetProvider {

    /**
     * Last context passed to updateAppWidget, overwritten on each call.
     */
    static Context cc;

    /**
     * Builds one widget's views from scratch. Every button opens MainActivity, and only the
     * optimize intent carries the extra widget=true.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        cc = context;

        // Construct the RemoteViews object
        RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.app_widget);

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

    /**
     * Broadcasts to the class of the given context, not to this provider, with request code 0 and
     * the given action.
     */
    protected static PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, context.getClass());
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each id gets the same views rebuilt, so one id's state never leaks into another.
            updateAppWidget(context, appWidgetManager, appWidgetId);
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

}
