package com.alvatra.cleaner.phone.cleaner.speed.booster.tools

import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.model3.AppEntity
import app.viewmodel.UsageViewModel
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.AppFlow
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import com.alvatra.cleaner.phone.cleaner.speed.booster.room.MyRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.util.concurrent.TimeUnit

/** Device data and waiting for the booster and power saver tests. */
object ToolFlow {
    private val app get() = AppFlow.app()

    /**
     * Installs the packages (those named in [system] with FLAG_SYSTEM), each used a minute ago,
     * and grants usage access as the screens check it.
     */
    fun deviceApps(vararg packages: String, system: Set<String> = emptySet()) {
        val now = System.currentTimeMillis()
        for (pkg in packages) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                lastUpdateTime = now
                applicationInfo = ApplicationInfo().apply {
                    packageName = pkg
                    nonLocalizedLabel = pkg.substringAfterLast('.')
                    flags = if (pkg in system) ApplicationInfo.FLAG_SYSTEM else 0
                }
            })
            shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(
                UsageStatsManager.INTERVAL_BEST,
                UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - 3_600_000)
                    .setLastTimeStamp(now - 60_000).setLastTimeUsed(now - 60_000).build()
            )
        }
        grantUsageAccess()
    }

    /** Usage access, as every tool's screen checks it. */
    fun grantUsageAccess() = usageAccess(AppOpsManager.MODE_ALLOWED)

    /** The usage-access app op at mode; MODE_IGNORED is access not granted. */
    fun usageAccess(mode: Int) {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
    }

    /**
     * Launcher → home (a later run, on a fresh store), which fills the usage store on its start;
     * once the store holds the [count] apps the test installed, runs [meanwhile] (the device
     * changing while the app is away), picks [mode] on the feature list and presses the main
     * button. Returns the intent home sends.
     */
    fun fromHome(mode: Int, count: Int, meanwhile: () -> Unit = {}): Intent {
        AppFlow.setOnboarded()
        val home = AppFlow.launch() as MainActivity
        AppFlow.showWindow(home)
        val features = home.binding.layoutMain.rvFeatures
        // The feature list is laid out on a frame, which a paused Choreographer gives only with the clock.
        idleUntil { features.childCount == 5 && stored(viewModel().repository.notJunkCleaned).size == count }
        meanwhile()
        features.getChildAt(mode).performClick()
        // Modes 2 and 3 show their summary first (mode 2's replays the animation that the main
        // button's navigator listens on): the user presses once it has shown.
        idleUntil { home.batteryScanCount == 0 && home.junkScanCount == 0 }
        home.binding.layoutMain.btnMain.performClick()
        return awaitStarted()
    }

    /** Uninstalls the packages from the device; their rows stay in the usage store. */
    fun uninstall(vararg packages: String) = packages.forEach { shadowOf(app.packageManager).removePackage(it) }

    fun viewModel(): UsageViewModel = GlobalContext.get().get()

    /** The test's packages in one of the store's per-tool lists. */
    fun stored(flow: Flow<List<AppEntity>>): Set<String> =
        runBlocking(Dispatchers.IO) { flow.first() }.map { it.packageName }.filter { it.startsWith("com.example") }.toSet()

    /**
     * Starts a tool's screen from the intent the home navigators send. Robolectric's window on
     * SDK 35 never gets app visibility, so its views stay window-GONE and a Lottie animation
     * never plays to its end; the window is made visible as the system would. Frames then come
     * with the clock (a paused Choreographer), so the screens' endless spinners end no idle.
     */
    fun <T : Activity> start(cls: Class<T>): T = start(Intent(app, cls))

    fun <T : Activity> start(intent: Intent): T {
        ShadowChoreographer.setPaused(true)
        val activity: T = AppFlow.start(intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
        AppFlow.showWindow(activity)
        return activity
    }

    /** Runs the main looper 100 ms at a time (real work in between) until [done], 90 s at most. */
    fun idleUntil(done: () -> Boolean) {
        var left = 900
        while (!done() && left-- > 0) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    inline fun <reified T : Fragment> awaitFragment(activity: FragmentActivity): T {
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.parent_fragment_container) is T }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        return activity.supportFragmentManager.findFragmentById(R.id.parent_fragment_container) as T
    }

    /** Waits for the next activity the app starts, and takes it. */
    fun awaitStarted(): Intent {
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return AppFlow.nextStarted()
    }

    /** Waits for the completion screen a tool opens, and checks it tells of tool [from]. */
    fun awaitCompletion(from: Int) {
        val next = awaitStarted()
        assertEquals(CompeletionActivity::class.java.name, next.component!!.className)
        assertEquals(from, next.getIntExtra("completefrom", -1))
    }

    fun reset() {
        stopKoin()
        MyRoomDatabase.INSTANCE?.close()
        MyRoomDatabase.INSTANCE = null
        MainActivity.sharedState = null
    }
}
