package com.alvatra.cleaner.phone.cleaner.speed.booster.junk

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Process
import android.os.storage.StorageManager
import android.text.format.Formatter
import android.view.View
import androidx.preference.PreferenceManager
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.JunkActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.AppFlow
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import com.alvatra.cleaner.phone.cleaner.speed.booster.tools.ToolFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

/** The junk cleaner, from home mode 3's main button, on apps the test installed. */
@RunWith(RobolectricTestRunner::class)
class JunkCleanerTest {
    private val app get() = AppFlow.app()

    @Before
    fun device() {
        ToolFlow.grantUsageAccess()
        // Frames come with the clock, so the rows' endless spinners end no idle (see ToolFlow.start).
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() = ToolFlow.reset()

    /** An app with its icon, used a minute ago, with cacheBytes of cache on storage. */
    private fun install(pkg: String, system: Boolean, cacheBytes: Long) {
        val now = System.currentTimeMillis()
        val info = PackageInfo().apply { packageName = pkg; lastUpdateTime = now }
        info.applicationInfo = ApplicationInfo().apply { packageName = pkg; flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0 }
        shadowOf(app.packageManager).installPackage(info)
        shadowOf(app.packageManager).setApplicationIcon(pkg, BitmapDrawable(app.resources, Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)))
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName(pkg).setLastTimeStamp(now - 60_000).setLastTimeUsed(now - 60_000).build())
        val stats = StorageStats().apply { this.cacheBytes = cacheBytes }
        shadowOf(app.getSystemService(StorageStatsManager::class.java))
            .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats)
    }

    /** Launcher → home, once its start has stored the apps, on mode 3 with its scan shown; its main button pressed. */
    private fun pressJunkOnHome(apps: Int): Intent {
        val junk = ToolFlow.fromHome(3, apps)
        assertEquals(JunkActivity::class.java.name, junk.component!!.className)
        return junk
    }

    @Test
    fun appsGroupedWithSizesCleanedRecordedThenCompletion() {
        install("com.example.game", false, 2_000_000)
        install("com.example.notes", false, 1_000_000)
        install("com.example.permissions", true, 300_000)
        install("com.example.media", true, 5_000_000)
        val intent = pressJunkOnHome(4)

        // Back leaves the screen for home.
        val first = Robolectric.buildActivity(JunkActivity::class.java, intent).setup()
        first.get().onBackPressed()
        assertEquals(MainActivity::class.java.name, AppFlow.nextStarted().component!!.className)
        assertTrue(first.get().isFinishing)
        first.pause().stop().destroy()

        val junk = AppFlow.start<JunkActivity>(intent)
        AppFlow.showWindow(junk)
        // Each row ends on its group's name and total cache size: user apps, permission packages, other system apps.
        val rows = listOf("Apps Cache", size(3_000_000), "Permissions", size(300_000), "System Cache", size(5_000_000))
        ToolFlow.idleUntil { AppFlow.texts(junk.window.decorView).containsAll(rows) }
        assertEquals(rows, AppFlow.texts(junk.window.decorView).filter { it in rows })

        junk.findViewById<View>(R.id.btn_CleanJunk).performClick()
        ToolFlow.awaitCompletion(3)
        assertTrue(junk.isFinishing)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertTrue(prefs.getBoolean("junk_check", false) && prefs.getLong("junkcleaner_time", 0) > 0)
        // Every stored app is recorded as cleaned (none left to clean), and no second completion follows.
        val store = ToolFlow.viewModel().repository
        ToolFlow.idleUntil { ToolFlow.stored(store.notJunkCleaned).isEmpty() }
        assertEquals(4, ToolFlow.stored(store.notBoosted).size)
        assertNull(AppFlow.nextStarted())
    }

    @Test
    fun anAppUninstalledAfterTheScanIsPassedOverAndTheCleanCompletes() {
        install("com.example.game", false, 2_000_000)
        install("com.example.notes", false, 1_000_000)
        val junk = AppFlow.start<JunkActivity>(pressJunkOnHome(2))
        AppFlow.showWindow(junk)
        val rows = listOf("Apps Cache", size(3_000_000))
        ToolFlow.idleUntil { AppFlow.texts(junk.window.decorView).containsAll(rows) }
        // Uninstalled while the list is shown: the package and its icon are gone.
        ToolFlow.uninstall("com.example.notes")
        shadowOf(app.packageManager).setApplicationIcon("com.example.notes", null)

        junk.findViewById<View>(R.id.btn_CleanJunk).performClick()
        ToolFlow.awaitCompletion(3)
        assertTrue(junk.isFinishing)
    }

    @Test
    fun withNothingToCleanItGoesStraightToCompletion() {
        val junk = AppFlow.start<JunkActivity>(pressJunkOnHome(0))
        ToolFlow.awaitCompletion(3)
        assertTrue(junk.isFinishing)
    }

    private fun size(bytes: Long) = Formatter.formatShortFileSize(app, bytes)
}
