/*
 * Exercises MainActivity under Robolectric. Before each test the RAM figures and a not-yet-granted
 * usage-access op are set, and a test may add a battery broadcast, installed apps with usage and
 * storage stats, or granted permissions before it builds the screen. Tests pick a feature by
 * clicking a row of rvFeatures, press the main button, and check the class name or action of the
 * intent the app started. Results that depend on background work are polled with await, which
 * advances the main looper and real time together. The static Room instance is dropped around
 * every test, and Koin is stopped afterwards.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MoreApps;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PrivacyPolicyActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.room.MyRoomDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import app.binding.MainContentBinding;
import app.junk.viewholder.MoreAppsAdapter;
import app.model2.FilesModel;
import app.model2.MainModel;
import app.model2.MoreAppInfo;
import unnamed.MoreAppClickListener;

/** The home screen from its own start, its summaries, its main button, drawer and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The app's package; SCREENS prefixes a simple screen name to give the class name that
     * assertScreen expects.
     */
    private static final String PKG = "com.alvatra.cleaner.phone.cleaner.speed.booster";
    private static final String SCREENS = PKG + ".Activities.";
    private final Context app = AppFlow.app();

    /**
     * Runs on both sides of each test: the static Room INSTANCE outlives the application it was
     * opened for, so it is closed and nulled and never carried into the next test.
     */
    @Before
    @After
    public void closeDatabase() {
        if (MyRoomDatabase.INSTANCE != null) {
            MyRoomDatabase.INSTANCE.close();
        }
        MyRoomDatabase.INSTANCE = null;
    }

    /**
     * Every start of the home screen reads the RAM figures. Usage access starts as on a device,
     * not yet granted (the app op at its default, the permission not held).
     */
    @Before
    public void device() {
        setMemory();
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // With MODE_DEFAULT, Android decides usage access by whether PACKAGE_USAGE_STATS is held,
        // so grantUsageAccess grants that permission and leaves this mode alone.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), PKG, AppOpsManager.MODE_DEFAULT);
    }

    /**
     * Koin's global context is started by the application and outlives it; stopping it lets the
     * next test's application start it again.
     */
    @After
    public void stopKoin() {
        if (GlobalContext.INSTANCE.getOrNull() != null) {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    // --- data the tests make -------------------------------------------------------------------

    /** 4 GB of RAM, 1 GB of it free. */
    private void setMemory() {
        AppFlow.setMemory(4_000_000_000L, 1_000_000_000L);
    }

    /**
     * Sends ACTION_BATTERY_CHANGED as a sticky broadcast, so a later registration for it gets this
     * intent at once. Level 85 of scale 100 reads as 85 %, voltage is in millivolts, and
     * temperature 300 is 30.0 °C in tenths of a degree.
     */
    private void setBattery() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_LEVEL, 85)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4250)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300);
        app.sendStickyBroadcast(battery);
    }

    /** An installed app, used a minute ago for ten minutes, with its sizes on storage. */
    private void installUsedApp(String pkg, CharSequence label, long codeBytes, long cacheBytes) {
        // Usage stats span the last half hour: first stamp 1_800_000 ms ago, last use 60_000 ms
        // ago, and 600_000 ms in the foreground.
        long now = System.currentTimeMillis();
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = pkg;
        // The label is a CharSequence, so a styled label can be installed as well as a plain one.
        appInfo.nonLocalizedLabel = label;
        appInfo.sourceDir = appInfo.publicSourceDir = "/data/app/" + pkg + "/base.apk";
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = appInfo;
        info.lastUpdateTime = now;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - 1_800_000)
                        .setLastTimeStamp(now - 60_000).setLastTimeUsed(now - 60_000)
                        .setTotalTimeInForeground(600_000).build());
        // StorageStats fields are set by reflection; dataBytes stays 0, so each app's sizes are
        // just its code and cache bytes.
        StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
        ReflectionHelpers.setField(stats, "codeBytes", codeBytes);
        ReflectionHelpers.setField(stats, "cacheBytes", cacheBytes);
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
    }

    private void grantUsageAccess() {
        // Grants the permission only; the app op stays at the MODE_DEFAULT that device() set.
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.PACKAGE_USAGE_STATS);
    }

    // --- running the screen --------------------------------------------------------------------

    private static MainActivity home() {
        // Builds MainActivity directly through create, start, resume and visible, skipping the
        // splash and onboarding that AppFlow.launch goes through.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Robolectric never tells an ImageView's drawable that its window became visible, so a
     * LottieDrawable keeps its play request pending; a device makes it visible once shown.
     */
    private static void showLotties(MainActivity home) {
        // Only the five summary animations are nudged, and only those that are shown and hold a
        // drawable, as a visible window would do.
        MainContentBinding.Show show = home.binding.layoutMain.layoutShow;
        for (LottieAnimationView animation : new LottieAnimationView[]{show.boosterAnimation, show.coolerAnimation,
                show.batteryAnimation, show.junkAnimation, show.cpuAnimation}) {
            if (animation.isShown() && animation.getDrawable() != null) {
                // Passing restart false keeps an animation that is already running where it is.
                animation.getDrawable().setVisible(true, false);
            }
        }
    }

    /** Runs the main looper (and real time, for Room's and Lottie's threads) until ok holds, 20 s at most. */
    private static boolean await(Supplier<Boolean> ok) {
        // The deadline is in real time because background threads run on the wall clock, not on
        // the paused looper.
        long end = System.currentTimeMillis() + 20_000;
        while (!ok.get()) {
            MainActivity home = MainActivity.instance;
            if (home != null) {
                showLotties(home);
            }
            if (System.currentTimeMillis() > end) {
                // A timeout returns false instead of throwing, so callers can assert with a
                // message that shows the texts they saw.
                return false;
            }
            // Each pass moves looper time 100 ms and real time at least 5 ms, so the 20 s deadline
            // allows at most about 4000 passes, some 400 s of looper time.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * Clicks the child view at that position, which relies on all five rows being laid out; the
     * idle then runs what the click posts.
     */
    private static void chooseFeature(MainActivity home, int position) {
        RecyclerView list = home.binding.layoutMain.rvFeatures;
        list.getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Presses the main button and waits for the screen it starts. */
    private static Intent pressMain(MainActivity home) {
        home.binding.layoutMain.btnMain.performClick();
        // A one-slot array lets the lambda keep the intent it found; if nothing starts within
        // await's 20 s, the slot stays null.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = AppFlow.nextStarted()) != null);
        return started[0];
    }

    private static void assertScreen(String simpleName, Intent intent) {
        // A null intent fails with the expected screen's name instead of a NullPointerException.
        assertNotNull("nothing started, expected " + simpleName, intent);
        assertEquals(SCREENS + simpleName, intent.getComponent().getClassName());
    }

    private static void doneSevenHoursAgo(String check, String time) {
        // Marks a tool as done, with its flag set and a time seven hours back; commit writes
        // before the screen reads the preferences.
        PreferenceManager.getDefaultSharedPreferences(AppFlow.app()).edit().putBoolean(check, true)
                .putLong(time, System.currentTimeMillis() - TimeUnit.HOURS.toMillis(7)).commit();
    }

    // --- the tests -----------------------------------------------------------------------------

    @Test
    public void launcherReachesHomeWithFiveFeaturesAndTheRamSummary() {
        // Marks onboarding complete so the launch passes through to home.
        AppFlow.setOnboarded();
        Activity shown = AppFlow.launch();
        assertTrue(shown instanceof MainActivity);
        MainActivity home = (MainActivity) shown;
        ShadowLooper.idleMainLooper();

        RecyclerView list = home.binding.layoutMain.rvFeatures;
        // All five features are in the adapter and laid out as children, which chooseFeature
        // relies on.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(5, list.getChildCount());
        List<String> titles = new ArrayList<>();
        for (MainModel feature : home.menuAdapter.items) {
            titles.add(feature.title);
        }
        assertEquals(Arrays.asList("Phone\nBooster", "Phone\nCleaner", "Power\nSaver", "Junk\nCleaner", "CPU\nCooler"), titles);
        assertTrue(AppFlow.texts(home.binding.getRoot()).containsAll(titles));

        // mode 0: RAM in use from ActivityManager, 3 GB of 4 GB
        assertEquals(0, home.currentMode);
        // (4 GB - 1 GB free) / 4 GB = 75 % in use.
        assertEquals("75 %", text(home.binding.layoutMain.layoutShow.tvRamPercent));
        assertEquals(Formatter.formatShortFileSize(app, 3_000_000_000L), text(home.binding.layoutMain.layoutShow.tvRamUsed));
        assertEquals("Boost Now", text(home.binding.layoutMain.btnMain));
        assertEquals(View.VISIBLE, home.binding.layoutMain.layoutShow.boostView.getVisibility());
        assertEquals(View.GONE, home.binding.layoutMain.layoutShow.batteryPanel.getVisibility());
    }

    @Test
    public void batterySummaryComesFromTheDevice() {
        setBattery();
        // Two apps with usage, so the battery panel's app count is expected to read 2.
        installUsedApp("com.example.game", "Game", 30_000_000L, 2_000_000L);
        installUsedApp("com.example.mail", "Mail", 10_000_000L, 1_000_000L);
        MainActivity home = home();
        ShadowLooper.idleMainLooper();

        // mode 2: battery level and voltage from the sticky broadcast, apps from the usage store
        chooseFeature(home, 2);
        assertEquals(2, home.currentMode);
        assertEquals("Optimize Now", text(home.binding.layoutMain.btnMain));
        assertEquals(View.VISIBLE, home.binding.layoutMain.layoutShow.batteryPanel.getVisibility());
        MainContentBinding.Show battery = home.binding.mainLayout.homeLayout;
        // the count-up animations and the final texts end together: "85 %" or "85%", and the
        // broadcast's 4250 mV as "4.25" or "4.25 V"
        boolean shown = await(() -> "2".equals(text(battery.tvAppCount))
                && text(battery.tvPercentage).replace(" ", "").equals("85%") && text(battery.tvVoltage).startsWith("4.25"));
        // The message carries the texts last seen, so a timeout shows how far each count got.
        assertTrue(text(battery.tvAppCount) + " apps, " + text(battery.tvPercentage) + ", " + text(battery.tvVoltage), shown);

        // mode 4 (running apps) queries usage stats of the last hour, which Robolectric's usage
        // stats have not been seen to answer here; mode 3 in the next test.
    }

    @Test
    public void junkSummaryShowsEachScansOwnSizesWhateverTheAppsLabel() {
        grantUsageAccess();
        installUsedApp("com.example.game", "Game", 30_000_000L, 2_000_000L);
        // an app whose label comes styled, not as a plain String
        SpannableString styled = new SpannableString("Mail");
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
        installUsedApp("com.example.mail", styled, 10_000_000L, 1_000_000L);
        for (String pkg : new String[]{"com.example.game", "com.example.mail"}) {
            shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable());
        }
        MainActivity home = home();
        ShadowLooper.idleMainLooper();

        // mode 3, chosen twice: each scan shows the apps' sizes once, not added to the last scan's
        MainContentBinding.ScanCard card = home.binding.scanLayout.scanCard;
        // Expected totals are code 30 + 10 = 40 MB and cache 2 + 1 = 3 MB; a second scan added
        // onto the first would show 80 MB and 6 MB.
        String appSizes = Formatter.formatShortFileSize(app, 40_000_000L);
        String cacheSizes = Formatter.formatShortFileSize(app, 3_000_000L);
        for (int scan = 1; scan <= 2; scan++) {
            // Going to mode 0 and back to 3 starts a fresh scan each time.
            chooseFeature(home, 0);
            chooseFeature(home, 3);
            // The scan counts as done when junkScanCount is back to 0 and both texts hold the two
            // apps' totals.
            boolean shown = await(() -> home.junkScanCount == 0
                    && text(card.titleText).equals(appSizes) && text(card.subtitleText).equals(cacheSizes));
            assertTrue("scan " + scan + ": " + text(card.titleText) + ", " + text(card.subtitleText), shown);
        }
    }

    @Test
    public void mainButtonOpensEachToolWhenItIsDue() {
        grantUsageAccess();
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity home = home();
        ShadowLooper.idleMainLooper();

        // Mode 0 is selected at start and no tool is marked done, so the press opens
        // BoosterActivity.
        assertScreen("BoosterActivity", pressMain(home));
        chooseFeature(home, 1);
        // With audioList empty, mode 1 goes to the completion screen with completefrom 0.
        Intent completion = pressMain(home);
        assertScreen("CompeletionActivity", completion);
        assertEquals(0, completion.getIntExtra("completefrom", -1));
        // One file in audioList sends mode 1 to PhoneActivity, with the list passed as
        // audio_files_list.
        home.audioList.add(new FilesModel("song.mp3", new File("/sdcard/song.mp3"), "/sdcard/song.mp3", 10L));
        Intent phone = pressMain(home);
        assertScreen("PhoneActivity", phone);
        assertTrue(phone.getBooleanExtra("isfrommain", false));
        assertEquals(1, ((ArrayList<?>) phone.getSerializableExtra("audio_files_list")).size());
        chooseFeature(home, 2);
        assertScreen("PowerSaverActivity", pressMain(home));
        chooseFeature(home, 3);
        assertScreen("JunkActivity", pressMain(home));
        chooseFeature(home, 4);
        assertScreen("CoolerActivity", pressMain(home));
    }

    @Test
    public void mainButtonOpensTheCompletionScreenForAToolRunMoreThanSixHoursAgo() {
        grantUsageAccess();
        doneSevenHoursAgo("booster_check", "booster_time");
        doneSevenHoursAgo("powersaver_check", "powersaver_time");
        doneSevenHoursAgo("junk_check", "junkcleaner_time");
        doneSevenHoursAgo("cooling_check", "cooler_time");
        MainActivity home = home();
        ShadowLooper.idleMainLooper();
        // Each pair is a mode and the completefrom value its completion screen receives; mode 1 is
        // not among them.
        int[][] modeAndFrom = {{0, 1}, {2, 2}, {3, 3}, {4, 4}};
        for (int[] pair : modeAndFrom) {
            chooseFeature(home, pair[0]);
            Intent intent = pressMain(home);
            assertScreen("CompeletionActivity", intent);
            assertEquals(pair[1], intent.getIntExtra("completefrom", -1));
            // The flags are compared whole: FLAG_ACTIVITY_NO_ANIMATION and nothing else.
            assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, intent.getFlags());
        }
    }

    @Test
    public void mainButtonAsksForUsageAccessAndStorageFirst() {
        MainActivity home = home();
        ShadowLooper.idleMainLooper();
        home.binding.layoutMain.btnMain.performClick();
        // With neither usage access nor storage granted, the first press goes to the usage access
        // settings.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, AppFlow.nextStarted().getAction());

        grantUsageAccess();
        chooseFeature(home, 1);
        home.binding.layoutMain.btnMain.performClick();
        // The storage request comes after a delay, and three seconds of looper time let it run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", AppFlow.nextStarted().getAction());
        // Only that request was started; nothing else follows it in the queue.
        assertNull(AppFlow.nextStarted());
        assertEquals(101, shadowOf(home).getLastRequestedPermission().requestCode);
    }

    @Test
    public void lowRatingAsksForFeedbackByMail() {
        MainActivity home = home();
        home.binding.navigationView.tvRateUs.performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.btnRateUs).performClick();
        assertTrue(rating.isShowing()); // no star chosen yet
        // Two stars count as a low rating: the next Rate closes the dialog and sends ACTION_SENDTO
        // to a mailto address.
        rating.findViewById(R.id.consRating2).performClick();
        rating.findViewById(R.id.btnRateUs).performClick();
        assertFalse(rating.isShowing());
        Intent mail = AppFlow.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@company.example", mail.getDataString());
    }

    @Test
    public void highRatingOpensTheStorePage() {
        MainActivity home = home();
        home.showRatingDialog();
        Dialog rating = ShadowDialog.getLatestDialog();
        // Five stars lead to a second dialog whose rateButton opens the market details page for
        // this package.
        rating.findViewById(R.id.consRating5).performClick();
        rating.findViewById(R.id.btnRateUs).performClick();
        assertFalse(rating.isShowing());
        Dialog store = ShadowDialog.getLatestDialog();
        assertTrue(store.isShowing());
        store.findViewById(R.id.rateButton).performClick();
        assertFalse(store.isShowing());
        Intent page = AppFlow.nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("market://details?id=" + PKG, page.getDataString());
    }

    @Test
    public void everyStartCountsTowardTheLaunchAdAlsoWithTheRaterTurnedOff() {
        SharedPreferences rater = app.getSharedPreferences("apprater", 0);
        // The rater's opt-out is set, yet one start must still raise launch_count_ad from 0 to 1.
        rater.edit().putBoolean("dontshowagain", true).commit();
        home();
        assertEquals(1, rater.getLong("launch_count_ad", 0));
    }

    @Test
    public void exitDialogStaysOrFinishes() {
        MainActivity home = home();
        home.onBackPressed();
        // Back opens the exit dialog instead of finishing.
        assertTrue(home.exitDialog.isShowing());
        home.exitDialog.findViewById(R.id.btnExitCancel).performClick();
        assertFalse(home.exitDialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        home.exitDialog.findViewById(R.id.btnExitConfirm).performClick();
        assertFalse(home.exitDialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerAndToolButtonsOpenTheirScreens() {
        MainActivity home = home();
        home.binding.layoutMain.imgMenu.performClick();
        // 60 steps of 16 ms give just under a second of looper time, and computeScroll moves the
        // drawer one frame on each step.
        for (int i = 0; i < 60; i++) { // the drawer slides as it is drawn
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            home.binding.drawerSecondary.computeScroll();
        }
        assertTrue(home.binding.drawerSecondary.isDrawerOpen(home.binding.navigationView.menuLayout));

        home.binding.navigationView.tvMoreApps.performClick();
        assertEquals(MoreApps.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
        home.binding.navigationView.tvPrivacyPolicy.performClick();
        Intent privacy = AppFlow.nextStarted();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        PrivacyPolicyActivity policy = AppFlow.start(privacy);
        assertTrue(AppFlow.texts(policy.getWindow().getDecorView()).contains(app.getString(R.string.privacy_policy_text)));
        policy.findViewById(R.id.imgBack).performClick();
        assertTrue(policy.isFinishing());
        home.binding.navigationView.tvShareApp.performClick();
        Intent share = AppFlow.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share goes through a chooser, and the wrapped intent carries text that ends in the store
        // link.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PKG));
        home.binding.navigationView.tvRemoveAds.performClick();
        assertScreen("RemoveAdsActivity", AppFlow.nextStarted());

        home.binding.layoutMain.btnLargeFiles.performClick();
        assertScreen("LargeFiles", AppFlow.nextStarted());
        home.binding.layoutMain.btnAppsManager.performClick();
        assertScreen("AppsManager", AppFlow.nextStarted());
        home.binding.layoutMain.btnSmartCharger.performClick();
        assertScreen("SmartChargerActivity", AppFlow.nextStarted());
        home.binding.layoutMain.btnFileManager.performClick();
        // The file manager button asks the system for a content picker with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, AppFlow.nextStarted().getAction());
    }

    @Test
    public void moreAppsRowsReportTheirApp() {
        MoreAppInfo item = new MoreAppInfo("Qibla", "15", "com.example.qibla", "icon");
        MoreAppInfo[] chosen = new MoreAppInfo[1];
        MoreAppsAdapter adapter = new MoreAppsAdapter(app, new ArrayList<>(Arrays.asList(item)), (position, clicked) -> chosen[0] = clicked);
        // Kind 1 forwards position 0 and the item to the adapter's listener; onClick never reads
        // the View passed in.
        new MoreAppClickListener(1, 0, adapter, item).onClick(new View(app));
        assertEquals(item, chosen[0]);
    }
}
