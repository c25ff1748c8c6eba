/*
 * Drives the apps manager and app details screens under Robolectric against four packages faked in
 * setUp, each with its own storage stats, and sets the usage-stats app op for each test. Each test
 * opens the screen through AppFlow.start and idles the looper for a second so the delayed load
 * runs. Rows are then read by measuring and laying out the RecyclerView. When a test takes a start
 * from an activity's for-result queue, it clears the application's started queue so that a later
 * nextStarted call sees only starts made afterwards.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.AppDetailsActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.AppsManager;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PowerSaverActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.tools.ToolFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.AppInfo;

/** The apps manager, from the home menu's button, on apps the test installed. */
@RunWith(RobolectricTestRunner.class)
public class AppsManagerTest {
    /**
     * Decimal megabyte, so 40 * MB is 40_000_000 bytes; expected texts pass the same values
     * through Formatter, so they match whatever unit it picks.
     */
    private static final long MB = 1_000_000L;

    @After
    public void tearDown() {
        // MApplication starts Koin for each test's application
        ToolFlow.INSTANCE.reset();
    }

    @Before
    public void setUp() {
        // name, package, version, first install time, app bytes, data bytes, cache bytes
        install("Camera Plus", "com.example.camera", "2.1", 1_600_000_300_000L, 40 * MB, 12 * MB, 3 * MB, false);
        install("Notes", "com.example.notes", "1.0", 1_600_000_100_000L, 8 * MB, 2 * MB, 1 * MB, false);
        install("Big Game", "com.example.game", "5.4.2", 1_600_000_200_000L, 900 * MB, 300 * MB, 50 * MB, false);
        // The only system app and the newest install; its absence from every expected list shows
        // the screen keeps system apps out.
        install("System Dialer", "com.android.dialer.example", "15", 1_600_000_400_000L, 20 * MB, 1 * MB, 1 * MB, true);
        // Allowed by default; the tests about missing access set MODE_IGNORED before they open the
        // screen.
        usageAccess(AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Registers one package with the shadow PackageManager and gives it storage stats; the sizes,
     * install time, version and paths the tests expect all come from these two records.
     */
    private void install(String label, String pkg, String version, long installTime, long appBytes, long dataBytes,
                         long cacheBytes, boolean system) {
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = pkg;
        appInfo.nonLocalizedLabel = label;
        // These source and data paths are what the details test expects in tvSource and tvData.
        appInfo.sourceDir = "/data/app/" + pkg + "/base.apk";
        appInfo.publicSourceDir = appInfo.sourceDir;
        appInfo.dataDir = "/data/user/0/" + pkg;
        appInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.versionName = version;
        packageInfo.firstInstallTime = installTime;
        packageInfo.lastUpdateTime = installTime;
        packageInfo.applicationInfo = appInfo;
        shadowOf(AppFlow.app().getPackageManager()).installPackage(packageInfo);

        StorageStats stats = new StorageStats();
        stats.codeBytes = appBytes;
        stats.dataBytes = dataBytes;
        stats.cacheBytes = cacheBytes;
        // Stats are stored under the default volume, the package and this process's user.
        shadowOf(AppFlow.app().getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
    }

    /**
     * Sets the usage-stats app op for this app's own uid and package.
     */
    private void usageAccess(int mode) {
        AppOpsManager ops = (AppOpsManager) AppFlow.app().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), AppFlow.app().getPackageName(), mode);
    }

    /** The intent the home menu's apps-manager button (MenuClickListener kind 7) starts. */
    private AppsManager openFromHome() {
        return openFrom(new Intent(AppFlow.app(), AppsManager.class));
    }

    private AppsManager openFrom(Intent intent) {
        // AppFlow.start goes through resume without running the looper past the load delay, so the
        // idle below is what fills the list.
        AppsManager screen = AppFlow.start(intent);
        // apps load 600 ms after onCreate
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return screen;
    }

    /**
     * Reads the app names in screen order. Measuring and laying out at a fixed 1080 by 4000 makes
     * the RecyclerView bind its rows, with room for every row here; without a layout pass it has
     * no children and the list would read empty.
     */
    private List<String> shown(AppsManager screen) {
        RecyclerView rv = screen.binding.rvAppsList;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvAppName)).getText().toString());
        }
        return out;
    }

    /**
     * The child index equals the position in shown() because both come from the same layout pass,
     * and shown() lays the list out again first, so the child reflects the current filter or sort.
     */
    private View row(AppsManager screen, String name) {
        RecyclerView rv = screen.binding.rvAppsList;
        int index = shown(screen).indexOf(name);
        assertTrue(name + " shown", index >= 0);
        return rv.getChildAt(index);
    }

    @Test
    public void listShowsTheUserAppsWithTheirSizesNewestInstallFirst() {
        AppsManager screen = openFromHome();
        // A hidden progress view means the load has finished.
        assertEquals(View.GONE, screen.binding.progressDialog.getVisibility());
        // Newest install first: Camera Plus at 1_600_000_300_000, Big Game at ...200_000, Notes at
        // ...100_000.
        assertEquals(List.of("Camera Plus", "Big Game", "Notes"), shown(screen));
        // The size column shows the code bytes, 900 MB, not the 1250 MB total.
        assertEquals(Formatter.formatShortFileSize(screen, 900 * MB),
                ((TextView) row(screen, "Big Game").findViewById(R.id.tvSize)).getText().toString());
        AppInfo camera = screen.getApps().get(0);
        assertEquals(40 * MB, (long) camera.size);
        assertEquals(12 * MB, (long) camera.dataSize);
        assertEquals(3 * MB, (long) camera.cacheSize);
        // Total is 40 + 12 + 3 = 55 MB of code, data and cache.
        assertEquals(55 * MB, (long) camera.totalSize);
        assertEquals(1_600_000_300_000L, (long) camera.firstInstallTime);
        // The version name is expected in the field named category.
        assertEquals("2.1", camera.category);
    }

    @Test
    public void withoutUsageAccessItOpensTheUsageAccessSettings() {
        // Denied before the screen opens, so its access check fails on create.
        usageAccess(AppOpsManager.MODE_IGNORED);
        AppsManager screen = openFromHome();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, AppFlow.nextStarted().getAction());
        // The spinner stays up and no rows load while access is missing.
        assertEquals(View.VISIBLE, screen.binding.progressDialog.getVisibility());
        assertTrue(shown(screen).isEmpty());
    }

    @Test
    public void accessGrantedInTheSettingsItOpenedReloadsTheScreenWithTheApps() {
        usageAccess(AppOpsManager.MODE_IGNORED);
        AppsManager screen = openFromHome();
        // The settings screen is started for a result; taking it from the activity's queue gives
        // the intent to answer.
        ShadowActivity.IntentForResult sent = shadowOf(screen).getNextStartedActivityForResult();
        // Clears the application's queue so the nextStarted call below returns the screen's
        // restart and not the settings intent.
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, sent.intent.getAction());

        // Access is granted before the result arrives, which is what the screen finds when it
        // checks again.
        usageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(screen).receiveResult(sent.intent, Activity.RESULT_OK, null);
        // An OK result finishes this instance and starts a fresh AppsManager instead of reloading
        // in place; opening that intent shows the three apps.
        assertTrue(screen.isFinishing());
        Intent again = AppFlow.nextStarted();
        assertEquals(AppsManager.class.getName(), again.getComponent().getClassName());
        assertEquals(List.of("Camera Plus", "Big Game", "Notes"), shown(openFrom(again)));
    }

    @Test
    public void searchNarrowsFromThreeCharacters() {
        AppsManager screen = openFromHome();
        // Two characters leave the list unfiltered, so all three rows stay.
        screen.binding.edSearch.setText("ga");
        assertEquals(3, shown(screen).size());
        // From three characters the list filters by name, ignoring case: GAM matches Big Game
        // only.
        screen.binding.edSearch.setText("GAM");
        assertEquals(List.of("Big Game"), shown(screen));
        screen.binding.edSearch.setText("notes");
        assertEquals(List.of("Notes"), shown(screen));
        // Clearing the text restores the full list.
        screen.binding.edSearch.setText("");
        assertEquals(3, shown(screen).size());
    }

    /**
     * Opens the sort panel, picks a radio button and one direction, applies, and checks that the
     * panel closes. The check on checkboxDescending shows the two boxes exclude each other:
     * ticking ascending unticks descending.
     */
    private void sort(AppsManager screen, int radio, boolean ascending) {
        screen.binding.tvSortBy.performClick();
        assertEquals(View.VISIBLE, screen.binding.constSortDialog.getVisibility());
        screen.binding.radioGroup.check(radio);
        (ascending ? screen.binding.checkboxAscending : screen.binding.checkboxDescending).setChecked(true);
        assertEquals(!ascending, screen.binding.checkboxDescending.isChecked());
        screen.binding.btnApply.performClick();
        assertEquals(View.GONE, screen.binding.constSortDialog.getVisibility());
    }

    @Test
    public void eachSortOrdersTheList() {
        AppsManager screen = openFromHome();
        // The expected orders match install time for radio1, size for radio2 (Notes 11 MB, Camera
        // Plus 55 MB, Big Game 1250 MB in total, and the same order by code size) and name for
        // radio3, with descending reversing each.
        sort(screen, R.id.radio1, true);
        assertEquals(List.of("Notes", "Big Game", "Camera Plus"), shown(screen));
        sort(screen, R.id.radio1, false);
        assertEquals(List.of("Camera Plus", "Big Game", "Notes"), shown(screen));
        sort(screen, R.id.radio2, true);
        assertEquals(List.of("Notes", "Camera Plus", "Big Game"), shown(screen));
        sort(screen, R.id.radio2, false);
        assertEquals(List.of("Big Game", "Camera Plus", "Notes"), shown(screen));
        sort(screen, R.id.radio3, true);
        assertEquals(List.of("Big Game", "Camera Plus", "Notes"), shown(screen));
        sort(screen, R.id.radio3, false);
        assertEquals(List.of("Notes", "Camera Plus", "Big Game"), shown(screen));
        // back closes the panel first, then leaves for home
        screen.binding.tvSortBy.performClick();
        // With the panel open, back only closes it and the screen keeps running.
        screen.onBackPressed();
        assertEquals(View.GONE, screen.binding.constSortDialog.getVisibility());
        assertFalse(screen.isFinishing());
        // The on-screen back arrow finishes the screen and starts MainActivity explicitly.
        screen.binding.imgBack.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void uninstallSendsTheUninstallIntentAndADoneResultDropsTheRow() {
        AppsManager screen = openFromHome();
        // The list is filtered to Big Game first, yet after the uninstall the expected rows are
        // the two remaining apps, with the search text still reading game.
        screen.binding.edSearch.setText("game");
        // tv_uninstall opens a confirm dialog instead of starting the uninstall at once.
        row(screen, "Big Game").findViewById(R.id.tv_uninstall).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnAllow).performClick();
        assertFalse(dialog.isShowing());

        ShadowActivity.IntentForResult sent = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, sent.intent.getAction());
        assertEquals("package:com.example.game", sent.intent.getDataString());
        // EXTRA_RETURN_RESULT asks the system uninstaller to report back, which is how a result
        // code such as the RESULT_OK below reaches the screen.
        assertTrue(sent.intent.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));
        // The start uses the screen's uninstallRequestCode, the code its result comes back with.
        assertEquals(screen.uninstallRequestCode, sent.requestCode);

        // RESULT_OK counts as a finished uninstall and drops the row, although the package stays
        // installed in the shadow PackageManager.
        shadowOf(screen).receiveResult(sent.intent, Activity.RESULT_OK, null);
        assertEquals(List.of("Camera Plus", "Notes"), shown(screen));
    }

    @Test
    public void cancellingOrAFailedUninstallKeepsTheRow() {
        AppsManager screen = openFromHome();
        row(screen, "Notes").findViewById(R.id.tv_uninstall).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and starts nothing.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        row(screen, "Notes").findViewById(R.id.tv_uninstall).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAllow).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        // RESULT_CANCELED stands for backing out or a failed uninstall; all three rows stay.
        shadowOf(screen).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        assertEquals(3, shown(screen).size());
    }

    private AppDetailsActivity openDetails(AppsManager screen, String name) {
        // Tapping the name starts AppDetailsActivity; the started intent is then run so its extras
        // reach the details screen.
        row(screen, name).findViewById(R.id.tvAppName).performClick();
        Intent next = AppFlow.nextStarted();
        assertEquals(AppDetailsActivity.class.getName(), next.getComponent().getClassName());
        return AppFlow.start(next);
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aTapOpensTheDetailsScreenWithThatAppsFacts() {
        AppsManager screen = openFromHome();
        AppDetailsActivity details = openDetails(screen, "Camera Plus");
        assertEquals("Camera Plus", text(details, R.id.tvAppName));
        assertEquals("com.example.camera", text(details, R.id.tvPackage));
        assertEquals("2.1", text(details, R.id.tvVersion));
        assertEquals(Formatter.formatShortFileSize(details, 40 * MB), text(details, R.id.tvAppSize));
        assertEquals(Formatter.formatShortFileSize(details, 12 * MB), text(details, R.id.tvDataSize));
        assertEquals(Formatter.formatShortFileSize(details, 3 * MB), text(details, R.id.tvCacheSize));
        assertEquals(Formatter.formatShortFileSize(details, 55 * MB), text(details, R.id.tvTotalSize));
        // These paths are the ones install wrote into ApplicationInfo.
        assertEquals("/data/app/com.example.camera/base.apk", text(details, R.id.tvSource));
        assertEquals("/data/user/0/com.example.camera", text(details, R.id.tvData));

        // App info opens the system details page for the package, addressed by a package: URI.
        details.findViewById(R.id.btnAppInfo).performClick();
        Intent info = AppFlow.nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:com.example.camera", info.getDataString());

        // Back starts AppsManager again instead of only finishing.
        details.findViewById(R.id.imgBack).performClick();
        assertTrue(details.isFinishing());
        assertEquals(AppsManager.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void detailsUninstallAsksThenSendsTheIntentAndItsDoneDialogLeadsOn() {
        AppsManager screen = openFromHome();
        AppDetailsActivity details = openDetails(screen, "Notes");
        // Drains the for-result queue, so the assertNull after Cancel proves that Cancel itself
        // started nothing.
        while (shadowOf(details).getNextStartedActivityForResult() != null) {
            // the starts so far, this screen's own among them
        }
        details.findViewById(R.id.btnUninstall).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btnCancel).performClick();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(details).getNextStartedActivityForResult());

        details.findViewById(R.id.btnUninstall).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAllow).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(details).getNextStartedActivityForResult();
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, sent.intent.getAction());
        assertEquals("package:com.example.notes", sent.intent.getDataString());
        assertEquals(details.uninstallRequestCode, sent.requestCode);

        // After an OK result the details screen shows a done dialog instead of finishing at once.
        shadowOf(details).receiveResult(sent.intent, Activity.RESULT_OK, null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // btnDone finishes the details screen and starts AppsManager.
        done.findViewById(R.id.btnDone).performClick();
        assertTrue(details.isFinishing());
        assertEquals(AppsManager.class.getName(), AppFlow.nextStarted().getComponent().getClassName());

        // A second app goes through the same flow to check the done dialog's other exit:
        // btnPowerSaver finishes the screen and opens PowerSaverActivity.
        AppDetailsActivity again = openDetails(screen, "Camera Plus");
        again.findViewById(R.id.btnUninstall).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAllow).performClick();
        sent = shadowOf(again).getNextStartedActivityForResult();
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        shadowOf(again).receiveResult(sent.intent, Activity.RESULT_OK, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPowerSaver).performClick();
        assertTrue(again.isFinishing());
        assertEquals(PowerSaverActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
    }
}
