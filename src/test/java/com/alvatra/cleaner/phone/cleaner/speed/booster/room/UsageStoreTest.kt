/*
 * Exercises the Room usage store, both through the UsageViewModel that Koin provides and through
 * MyRoomDatabase directly. The first test installs two packages, gives one of them usage stats and
 * loads them. It then waits on each per-tool flow until both packages appear and checks the stored
 * fields. Finally it reloads and marks one package boosted. The second test writes a version-1
 * database file by hand and opens it through MyRoomDatabase.getDatabase, expecting version 2 with
 * the old row kept. MyRoomDatabase.INSTANCE is closed and cleared around each test, so no test
 * reuses a database left open by another.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.room

import android.app.usage.UsageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteDatabase
import app.model3.AppEntity
import app.viewmodel.UsageViewModel
import app.viewmodel.UsageDataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

/** The usage store, from MApplication's own Koin module. */
@RunWith(RobolectricTestRunner::class)
class UsageStoreTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs both before and after each test, so a database left by an earlier test class in the
     * same process is dropped too.
     */
    @Before
    @After
    fun closeDatabase() {
        // Closing releases the open database file before the reference is dropped.
        MyRoomDatabase.INSTANCE?.close()
        MyRoomDatabase.INSTANCE = null
    }

    @After
    fun stopKoinAfter() = stopKoin()

    /** Idles the main looper until [read] gives a value that [done] accepts, 10 s at most. */
    private fun <T> awaitValue(read: suspend () -> T, done: (T) -> Boolean): T {
        // runBlocking on Dispatchers.IO keeps the read off the test's main thread, whose looper
        // this loop idles by hand.
        var value = runBlocking(Dispatchers.IO) { read() }
        // The limit is a 10 000 ms deadline. If done never accepts a value, the last value is
        // returned and the caller's assertion fails on it.
        val end = System.currentTimeMillis() + 10_000
        while (!done(value) && System.currentTimeMillis() < end) {
            // Work posted to the main looper runs only when the test idles it here. The 20 ms
            // sleep gives background threads time between reads.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            value = runBlocking(Dispatchers.IO) { read() }
        }
        return value
    }

    /**
     * Compared as sets, so order does not matter and duplicates collapse.
     */
    private fun names(list: List<AppEntity>) = list.map { it.packageName }.toSet()

    @Test
    fun deviceAppsLandInTheTableAndTheToolsReadTheirFlags() {
        val now = System.currentTimeMillis()
        val device = setOf("com.example.mail", "com.example.game")
        for (pkg in device) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                lastUpdateTime = now
                // Labels are the last segment of the package name: com.example.game gets "game",
                // which the appName check below reads back.
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = pkg.substringAfterLast('.') }
            })
        }
        // Only game gets usage stats: last used 60 000 ms ago, with 600 000 ms in the foreground.
        // These are the values checked after the load.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(
            UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName("com.example.game").setFirstTimeStamp(now - 3_600_000)
                .setLastTimeStamp(now - 60_000).setLastTimeUsed(now - 60_000).setTotalTimeInForeground(600_000).build()
        )

        val viewModel = GlobalContext.get().get<UsageViewModel>()
        val repository = viewModel.repository
        viewModel.loadUsageData(app)
        // notJunkCleaned (junk), notBoosted (booster), notPowerSaved (power saver), notCooled (cooler)
        val flows = listOf(repository.notJunkCleaned, repository.notBoosted, repository.notPowerSaved, repository.notCooled)
        for (flow in flows) {
            // intersect(device) ignores any other packages the device already lists. The wait uses
            // containsAll because the load fills the table asynchronously.
            assertEquals(device, names(awaitValue({ flow.first() }) { names(it).containsAll(device) }).intersect(device))
        }
        val game = runBlocking { repository.getByPackageName("com.example.game") }!!
        assertEquals("game", game.appName)
        assertEquals(now - 60_000, game.lastTimeUsed)
        assertEquals(600_000L, game.totalTimeInForeground)

        // A second load adds no second row for a package.
        runBlocking { UsageDataLoader.usageDataCoroutine(viewModel, app, "test") }
        game.isBoost = "true"
        viewModel.updateUsage(game)
        // Waits for the update to reach the notBoosted flow. mail stays because only game was
        // marked.
        val boost = awaitValue({ repository.notBoosted.first() }) { "com.example.game" !in names(it) }
        assertEquals(setOf("com.example.mail"), names(boost).intersect(device))
        for (flow in listOf(repository.notJunkCleaned, repository.notPowerSaved, repository.notCooled)) {
            val rows = runBlocking(Dispatchers.IO) { flow.first() }.filter { it.packageName in device }
            // Exactly 2 rows in each other list shows that the second load added no duplicate and
            // that setting isBoost changed no other flag.
            assertEquals(2, rows.size)
        }
    }

    @Test
    fun migrationFromVersion1OpensAnOldDatabase() {
        // The same file name MyRoomDatabase opens, so getDatabase finds this hand-built file.
        val file = app.getDatabasePath("usage_database_new")
        file.parentFile!!.mkdirs()
        // Plain SQLite builds the version-1 table. Its one row has isBoost "true", so its survival
        // through the upgrade can be checked.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE IF NOT EXISTS `usage_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `appName` TEXT NOT NULL, `size` INTEGER NOT NULL, `cacheBytes` INTEGER NOT NULL, `appBytes` INTEGER NOT NULL, `dataBytes` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `lastTimeVisible` INTEGER NOT NULL, `totalTimeVisible` INTEGER NOT NULL, `firstTimeStamp` INTEGER NOT NULL, `lastTimeStamp` INTEGER NOT NULL, `lastTimeForegroundServiceUsed` INTEGER NOT NULL, `totalTimeForegroundServiceUsed` INTEGER NOT NULL, `totalTimeInForeground` INTEGER NOT NULL, `lastTimeUsed` INTEGER NOT NULL, `lastUpdate` TEXT NOT NULL, `isjunkClean` TEXT NOT NULL, `isBoost` TEXT NOT NULL, `isPowerSaver` TEXT NOT NULL, `isCooler` TEXT NOT NULL)")
            db.execSQL(
                "INSERT INTO usage_table (appName, size, cacheBytes, appBytes, dataBytes, packageName, lastTimeVisible, totalTimeVisible, firstTimeStamp, lastTimeStamp, lastTimeForegroundServiceUsed, totalTimeForegroundServiceUsed, totalTimeInForeground, lastTimeUsed, lastUpdate, isjunkClean, isBoost, isPowerSaver, isCooler) VALUES (?, 0, 0, 0, 0, ?, 0, 0, 0, 0, 0, 0, 0, 0, '', 'false', ?, 'false', 'false')",
                arrayOf("Old", "com.example.old", "true")
            )
            // Room reads the schema version from SQLite's user_version, so setting it to 1 makes
            // the file an old database to upgrade.
            db.version = 1
        }

        val database = MyRoomDatabase.getDatabase(app)
        val old = runBlocking(Dispatchers.IO) { database.usageDao().findByPackage("com.example.old") }
        assertEquals("Old", old.appName)
        assertEquals("true", old.isBoost)
        // Version 2, together with the row read above, shows the file was migrated and not rebuilt
        // empty.
        assertEquals(2, database.openHelper.readableDatabase.version)
        // The only row is boosted, so asking for unboosted rows gives none.
        assertTrue(runBlocking(Dispatchers.IO) { database.usageDao().observeByBoost(false).first() }.isEmpty())
    }
}
