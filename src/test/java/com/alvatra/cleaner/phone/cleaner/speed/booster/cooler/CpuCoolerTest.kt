/*
 * Robolectric tests of the CPU cooler screen, reached from home mode 4 with apps the test
 * registers on the shadow device. install puts a package into the shadow PackageManager and its
 * code size into the shadow StorageStatsManager, and fromHome grants usage access and goes through
 * the home flow to the cooler. Each test then steps the main looper with await or
 * ToolFlow.idleUntil until the expected texts show. It presses btn_PhoneBoost and checks that the
 * completion for mode 4 follows, along with the preferences and the Room records it leaves.
 * ToolFlow.reset runs after every test.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.cooler

import android.app.AppOpsManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.View
import androidx.preference.PreferenceManager
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CoolerActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.AppFlow
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import com.alvatra.cleaner.phone.cleaner.speed.booster.room.MyRoomDatabase
import com.alvatra.cleaner.phone.cleaner.speed.booster.tools.ToolFlow
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The CPU cooler, from home mode 4's main button (CoolerNavigationTask) on a fresh install. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class CpuCoolerTest {
    /**
     * A getter, so each use fetches the application again from AppFlow.
     */
    private val app get() = AppFlow.app()

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    fun tearDown() = ToolFlow.reset()

    /**
     * The system flag chooses the group the app falls in. For example, bytes 4_000_000 is what
     * shows on screen as "4.0 MB".
     */
    private fun install(pkg: String, label: String, system: Boolean, bytes: Long) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
            }
        })
        // Only codeBytes is set, so this app's cache and data sizes stay at the object's default
        // of zero.
        val stats = StorageStats()
        stats.codeBytes = bytes
        shadowOf(app.getSystemService(StorageStatsManager::class.java))
            .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats)
    }

    /** Usage access granted; home fills the store with the [count] com.example apps, then opens the cooler. */
    private fun fromHome(count: Int): CoolerActivity {
        ToolFlow.grantUsageAccess()
        return AppFlow.start(ToolFlow.fromHome(4, count))
    }

    /** Runs the main looper 100 ms at a time (IO threads meanwhile) until [done] gives a value; 30 s of app time at most. */
    private fun <T> await(done: () -> T?): T {
        // 300 rounds of 100 ms give at most 30 s of looper time, and each 10 ms real sleep lets
        // the IO threads move on.
        repeat(300) {
            // Any non-null value ends the wait, so a caller that tests a condition must turn false
            // into null, as the checks below do with takeIf.
            done()?.let { return it }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // One last check after the final round, then the test fails.
        return done() ?: throw AssertionError("the app did not get there")
    }

    private fun texts(activity: CoolerActivity) = AppFlow.texts(activity.window.decorView)

    @Test
    fun runningAndInstalledAppsAreScannedListedCooledAndCompleted() {
        // Sizes chosen so the headers can be checked: the system app gives "Settings 4.0 MB",
        // running Music gives "Processes/Services 3.0 MB", and the two user apps give 3 + 1 = "4.0
        // MB".
        install("com.android.settings.extra", "Settings Extra", true, 4_000_000)
        install("com.example.music", "Music", false, 3_000_000)
        install("com.example.notes", "Notes", false, 1_000_000)
        // Music is running: used a minute ago, with a foreground service.
        val now = System.currentTimeMillis()
        val music = UsageStatsBuilder.newBuilder().setPackageName("com.example.music").setFirstTimeStamp(now - 3_600_000)
            .setLastTimeStamp(now - 60_000).setLastTimeUsed(now - 60_000).setTotalTimeInForeground(600_000).build()
        music.mTotalTimeForegroundServiceUsed = 300_000
        // The usage record for Music is the only one added, so it is the only app with recent use.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST, music)
        val cooler = fromHome(2)
        AppFlow.showWindow(cooler)
        // The "2 Apps- " header is taken as the sign that the scan has ended.
        val scanned = await { texts(cooler).takeIf { shown -> shown.any { it.startsWith("2 Apps- ") } } }
        assertTrue(scanned.toString(), "Settings 4.0 MB" in scanned && "Processes/Services 3.0 MB" in scanned && "2 Apps- 4.0 MB" in scanned)
        val names = setOf("Phone Settings", "Settings Extra", "Background Processes", "Music", "Phone Apps", "Notes")
        val listed = await { texts(cooler).filter { it in names }.takeIf { "Notes" in it } }
        // Music is expected twice, under Background Processes and again under Phone Apps, and the
        // order of the rows is part of the check.
        assertEquals(listOf("Phone Settings", "Settings Extra", "Background Processes", "Music", "Phone Apps", "Music", "Notes"), listed)

        cooler.findViewById<View>(R.id.btn_PhoneBoost).performClick()
        ToolFlow.awaitCompletion(4)
        assertTrue(cooler.isFinishing)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertTrue(prefs.getBoolean("cooling_check", false) && prefs.getLong("cooler_time", 0) > 0)
        for (pkg in listOf("com.android.settings.extra", "com.example.music", "com.example.notes")) {
            // For each app, polls the Room record on the IO dispatcher until its isCooler string
            // is "true". takeIf turns false into null so await keeps polling.
            await { (runBlocking(Dispatchers.IO) { MyRoomDatabase.getDatabase(app).usageDao().findByPackage(pkg) }.isCooler == "true").takeIf { it } }
        }
    }

    @Test
    fun aStoredAppGoneFromTheDeviceIsSkippedAndTheRestListedAndCompleted() {
        install("com.example.music", "Music", false, 3_000_000)
        install("com.example.notes", "Notes", false, 1_000_000)
        ToolFlow.grantUsageAccess()
        // The block passed to fromHome removes Notes from the device, so only Music should be
        // listed.
        val cooler = ToolFlow.start<CoolerActivity>(ToolFlow.fromHome(4, 2) { ToolFlow.uninstall("com.example.notes") })
        val listed = { texts(cooler).filter { it in setOf("Phone Apps", "Music", "Notes") } }
        ToolFlow.idleUntil { "Music" in listed() }
        assertEquals(listOf("Phone Apps", "Music"), listed())
        cooler.findViewById<View>(R.id.btn_PhoneBoost).performClick()
        ToolFlow.awaitCompletion(4)
    }

    @Test
    fun usageAccessGrantedInItsSettingsScansOnTheWayBack() {
        install("com.example.notes", "Notes", false, 1_000_000)
        // Usage access starts out denied.
        ToolFlow.usageAccess(AppOpsManager.MODE_IGNORED)
        // Opened straight, as the completion screen's suggestion does; the user grants access in
        // the settings it opens, and comes back.
        ShadowChoreographer.setPaused(true)
        // setup takes the activity through create, start and resume.
        val controller = Robolectric.buildActivity(CoolerActivity::class.java).setup()
        val cooler = controller.get()
        AppFlow.showWindow(cooler)
        // Without access, the first screen the cooler asks for is the usage access settings.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, AppFlow.nextStarted().action)
        // Stopping, granting and then restarting copies the user's round trip, so the scan must
        // start on the return.
        controller.pause().stop()
        ToolFlow.grantUsageAccess()
        controller.restart().resume()
        ToolFlow.idleUntil { "Notes" in texts(cooler) }
        assertEquals(listOf("Phone Apps", "Notes"), texts(cooler).filter { it in setOf("Phone Apps", "Notes") })
    }

    @Test
    fun nothingToCoolGoesStraightToCompletion() {
        // No stored apps, so the cooler has nothing to list and should finish on its own.
        val cooler = fromHome(0)
        ToolFlow.awaitCompletion(4)
        assertTrue(cooler.isFinishing)
    }
}
