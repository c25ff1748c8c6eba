/*
 * Places each widget provider through Robolectric's widget manager, using the initial layout from
 * the provider's manifest meta-data, then reads the views it shows and clicks its buttons to see
 * which activity starts. Every test starts in device() with 4 GB of total memory, 1 GB of it free,
 * and an 85 percent battery on AC. The PartialUpdates shadow applies partial updates onto the
 * views already shown, and the five-second refresh checks depend on it when they advance the main
 * looper. SecondAppWidget is driven by sending update broadcasts to new provider instances through
 * updateSecond.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.BatteryManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.BoosterActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.JunkActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PowerSaverActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.widgets.BoosterWidgetsBox;
import com.alvatra.cleaner.phone.cleaner.speed.booster.widgets.BoosterWidgetsHorizontal;
import com.alvatra.cleaner.phone.cleaner.speed.booster.widgets.CleanerWidgetsBox;
import com.alvatra.cleaner.phone.cleaner.speed.booster.widgets.CleanerWidgetsHorizontal;
import com.alvatra.cleaner.phone.cleaner.speed.booster.widgets.MainWidgets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The home-screen widgets, as the launcher adds them from the manifest. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetsTest.PartialUpdates.class)
public class WidgetsTest {
    /**
     * GB is one binary gigabyte, 1073741824 bytes. Used memory here is total minus available, so 4
     * GB with 1 GB free gives 3 GB, which is 75 percent.
     */
    private static final long GB = 1L << 30;

    /**
     * The launcher's side of a partial update, which Robolectric's widget manager leaves out: the
     * views are applied onto the ones shown, and the last full update stays what a rebuild shows.
     */
    @Implements(AppWidgetManager.class)
    public static class PartialUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            // reapply changes the shown views in place, so a View obtained earlier from add sees
            // later partial updates, while the last full update stays what a rebuild produces.
            views.reapply(AppFlow.app(), getViewFor(appWidgetId));
        }
    }
    /**
     * The shadow is taken per test instance, since JUnit builds a new instance for each test.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(AppFlow.app()));

    @Before
    public void device() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4 * GB;
        memory.availMem = GB;
        shadowOf(AppFlow.app().getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // Reuses SmartChargerTest's sticky broadcast, so the widgets read 85 percent on AC.
        SmartChargerTest.setBattery(85, BatteryManager.BATTERY_PLUGGED_AC);
    }

    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Adds one widget of the provider with the initial layout its manifest entry's XML names. */
    private View add(Class<? extends AppWidgetProvider> provider) throws Exception {
        // GET_META_DATA is needed, because without it the receiver info has no meta-data from
        // which to load the provider XML.
        ActivityInfo receiver = AppFlow.app().getPackageManager().getReceiverInfo(
                new ComponentName(AppFlow.app(), provider), PackageManager.GET_META_DATA);
        XmlResourceParser xml = receiver.loadXmlMetaData(AppFlow.app().getPackageManager(), AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        // Skips the document start and any tags before the appwidget-provider element, whose
        // attributes are read next.
        while (!"appwidget-provider".equals(xml.getName())) {
            xml.next();
        }
        // initialLayout is read as a resource id in the android namespace, giving 0 if the
        // attribute is absent.
        int layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
        return widgets.getViewFor(widgets.createWidget(provider, layout));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertOpens(Class<?> screen, View root, int id) {
        root.findViewById(id).performClick();
        assertEquals(screen.getName(), AppFlow.nextStarted().getComponent().getClassName());
    }

    private static String size(long bytes) {
        return Formatter.formatShortFileSize(AppFlow.app(), bytes);
    }

    /** The id of the one SecondAppWidget placed. */
    private static int secondId() {
        // Index 0 throws if no SecondAppWidget has been placed, so callers add one first.
        return AppWidgetManager.getInstance(AppFlow.app()).getAppWidgetIds(new ComponentName(AppFlow.app(), SecondAppWidget.class))[0];
    }

    /** The system's update broadcast for that widget, to a new provider instance as each broadcast gets. */
    private static void updateSecond() {
        // Sends the update broadcast carrying only that id to a new instance; idling then runs the
        // work it posts.
        new SecondAppWidget().onReceive(AppFlow.app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{secondId()}));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void mainWidgetShowsClockBatteryAndRamAndOpensTheTools() throws Exception {
        View main = add(MainWidgets.class);
        // The clock shows two digits, a colon and two digits, whatever the time of the run.
        assertTrue(text(main, R.id.tvTime).matches("\\d\\d:\\d\\d"));
        assertEquals("85.0%", text(main, R.id.tvBettry));
        // 75 % is the used share, 3 GB of 4 GB; the cleaner text shows 3 GB/4 GB formatted the
        // same way size() formats it.
        assertEquals("75 %", text(main, R.id.tvBooster));
        assertEquals(size(3 * GB) + "/" + size(4 * GB), text(main, R.id.tvCleaner));
        assertOpens(BoosterActivity.class, main, R.id.llBooster);
        assertOpens(JunkActivity.class, main, R.id.llCleaner);
        assertOpens(PowerSaverActivity.class, main, R.id.llBettry);
    }

    @Test
    public void widgetsRefreshEveryFiveSecondsUntilDeleted() throws Exception {
        View kept = add(MainWidgets.class);
        // This second widget is placed only to be deleted, and the delete broadcast must stop its
        // refresh.
        int deletedId = widgets.createWidget(MainWidgets.class, R.layout.sample_widget);
        widgets.getAppWidgetProviderFor(deletedId).onReceive(AppFlow.app(),
                new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, deletedId));
        SmartChargerTest.setBattery(40, 0);
        // After five seconds, the kept widget shows the new level of 40 while the deleted one
        // still shows 85.0%.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("40.0%", text(kept, R.id.tvBettry));
        assertEquals("85.0%", text(widgets.getViewFor(deletedId), R.id.tvBettry));
    }

    @Test
    public void ramStorageBarsAndDueBadgesOpenTheirTools() throws Exception {
        View booster = add(BoosterWidgetsHorizontal.class);
        assertEquals(size(3 * GB) + "/" + size(4 * GB), text(booster, R.id.tv_ProgressText));
        // Progress 75 is the used RAM percentage from device().
        assertEquals(75, ((ProgressBar) booster.findViewById(R.id.progress_bar)).getProgress());
        assertOpens(BoosterActivity.class, booster, R.id.imgRefresh);

        // CleanerWidgetsHorizontal reads /data, which the host running Robolectric lacks (its
        // total space of 0 is a divisor there), so it is left to a device.
        View boosterBox = add(BoosterWidgetsBox.class);
        View cleanerBox = add(CleanerWidgetsBox.class);
        assertEquals(View.VISIBLE, boosterBox.findViewById(R.id.imgNotification).getVisibility());
        assertEquals(View.VISIBLE, cleanerBox.findViewById(R.id.imgNotification).getVisibility());
        // Marks a boost as done now; at the next five-second refresh, only the booster box hides
        // its due badge.
        PreferenceManager.getDefaultSharedPreferences(AppFlow.app()).edit().putBoolean("booster_check", true)
                .putLong("booster_time", System.currentTimeMillis()).commit();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, boosterBox.findViewById(R.id.imgNotification).getVisibility());
        assertEquals(View.VISIBLE, cleanerBox.findViewById(R.id.imgNotification).getVisibility());
        assertOpens(BoosterActivity.class, boosterBox, R.id.llMain);
        // The cleaner box opens home rather than a tool.
        assertOpens(MainActivity.class, cleanerBox, R.id.llMain);
    }

    @Test
    public void theLastBoxOrCleanerBarRemovedLeavesTheBoosterBarRefreshing() throws Exception {
        View booster = add(BoosterWidgetsHorizontal.class);
        // What the system sends each provider once its last widget is gone.
        new BoosterWidgetsBox().onReceive(AppFlow.app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        new CleanerWidgetsHorizontal().onReceive(AppFlow.app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        // Memory changes to 2 GB free after the other two providers are disabled, and the
        // horizontal booster must still pick up the change within five seconds.
        AppFlow.setMemory(4 * GB, 2 * GB);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(size(2 * GB) + "/" + size(4 * GB), text(booster, R.id.tv_ProgressText));
    }

    @Test
    public void olderWidgetsShowFreeRamAndBatteryAndOpenHome() throws Exception {
        View buttons = add(NewAppWidget.class);
        assertOpens(MainActivity.class, buttons, R.id.boost);
        assertOpens(MainActivity.class, buttons, R.id.usage);

        View second = add(SecondAppWidget.class);
        // 25 % is the free share, 1 GB of 4 GB, unlike the used share that MainWidgets shows.
        assertEquals("25 %", text(second, R.id.ramusage));
        int id = secondId();
        widgets.getAppWidgetProviderFor(id).onReceive(AppFlow.app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        ShadowLooper.idleMainLooper();
        // After the update broadcast, the battery text shows the level of 85 with a space before
        // the percent sign.
        assertEquals("85 %", text(second, R.id.battery));
        assertOpens(MainActivity.class, second, R.id.optimize);
    }

    @Test
    public void optimizeButtonsTellHomeTheyCameFromAWidget() throws Exception {
        for (Class<? extends AppWidgetProvider> provider : Arrays.asList(NewAppWidget.class, SecondAppWidget.class)) {
            add(provider).findViewById(R.id.optimize).performClick();
            // The provider's simple name is the failure message, so a failure names the provider
            // whose optimize button lacked the widget extra.
            assertTrue(provider.getSimpleName(), AppFlow.nextStarted().getBooleanExtra("widget", false));
        }
    }

    @Test
    public void secondWidgetKeepsItsButtonsWhenTheLauncherRebuildsIt() throws Exception {
        add(SecondAppWidget.class);
        updateSecond();
        // A rebuild shows the last full update, so the boost click must be set in that update and
        // not only in partial ones.
        widgets.reconstructWidgetViewAsIfPhoneWasRotated(secondId());
        assertOpens(MainActivity.class, widgets.getViewFor(secondId()), R.id.boost);
    }

    @Test
    public void secondWidgetListensToTheBatteryOnceHoweverOftenItIsUpdated() throws Exception {
        add(SecondAppWidget.class);
        updateSecond();
        updateSecond();
        // Counts the registered receivers whose class is nested in SecondAppWidget; after two
        // updates, exactly one must remain.
        long listening = shadowOf(AppFlow.app()).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.getBroadcastReceiver().getClass().getEnclosingClass() == SecondAppWidget.class).count();
        assertEquals(1, listening);
    }
}
