/*
 * Drives the power saver under Robolectric through ToolFlow. The usual path enters from the home
 * screen's feature at index 2 once the usage store holds the installed apps. It then waits for
 * PowerSaverFragment, optimizes, and expects the completion screen with completefrom 2. Scan and
 * list checks read the counts from PowerSaverScanFragment's binding and the rows in
 * MainActivity.sharedState, where section headers end in " Apps". Two tests start the screen
 * without usage access and expect the usage-access settings first. One of them grants access and
 * comes back; the other swaps in OptimizeBatteryFragment over an empty list.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.tools

import android.app.AppOpsManager
import android.provider.Settings
import android.widget.Button
import android.widget.CheckBox
import androidx.preference.PreferenceManager
import app.battery.optimize.OptimizeBatteryFragment
import app.battery.optimize.PowerSaverFragment
import app.battery.optimize.PowerSaverScanFragment
import app.model2.UsageListModel
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PowerSaverActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.AppFlow
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The power saver, from home mode 2's main button on a fresh install. */
@RunWith(RobolectricTestRunner::class)
class PowerSaverTest {
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(AppFlow.app())

    @After
    fun tearDown() = ToolFlow.reset()

    /**
     * 2 is the power saver's number in the completion intent's completefrom extra.
     */
    private fun assertCompletion() = ToolFlow.awaitCompletion(2)

    @Test
    fun scanCountsAndListsAppsOptimizingRecordsThemThenCompletion() {
        // settings carries FLAG_SYSTEM, which gives two third-party apps and one system app. The
        // count 3 passed to fromHome is all three rows in the store.
        ToolFlow.deviceApps("com.example.mail", "com.example.game", "com.example.settings", system = setOf("com.example.settings"))
        val saver = ToolFlow.start<PowerSaverActivity>(ToolFlow.fromHome(2, 3))
        // The scan fragment is taken from the container right after start, before awaitFragment
        // waits for the list fragment to replace it there.
        val scan = saver.supportFragmentManager.findFragmentById(R.id.parent_fragment_container) as PowerSaverScanFragment
        val list = ToolFlow.awaitFragment<PowerSaverFragment>(saver)

        assertTrue(scan.binding.tvResult1.text.startsWith("2 Apps "))
        assertTrue(scan.binding.tvResult2.text.startsWith("1 Apps "))
        val rows = MainActivity.sharedState.appList.map { it.appName }
        // Row layout: the Third Party Apps header, the two third-party apps in either order, the
        // System Apps header at index 3, then settings at index 4.
        assertEquals(listOf("Third Party Apps", "System Apps"), rows.filter { it.endsWith(" Apps") })
        assertEquals(listOf("game", "mail"), rows.subList(1, 3).sorted())
        assertEquals("settings", rows[4])

        // The user unticks mail: it is left out, and no other tool's flag changes.
        list.recyclerView.findViewHolderForAdapterPosition(rows.indexOf("mail"))!!.itemView
            .findViewById<CheckBox>(R.id.itemcheckbox).performClick()
        list.requireView().findViewById<Button>(R.id.btn_PhoneBoost).performClick()

        assertCompletion()
        assertTrue(prefs.getBoolean("powersaver_check", false))
        assertTrue(prefs.getLong("powersaver_time", 0) > 0)
        val store = ToolFlow.viewModel().repository
        // Only the unticked mail is left unoptimized. notBoosted still holding all 3 shows that
        // the booster's flag was not touched.
        ToolFlow.idleUntil { ToolFlow.stored(store.notPowerSaved) == setOf("com.example.mail") }
        assertEquals(3, ToolFlow.stored(store.notBoosted).size)
    }

    @Test
    fun storedAppsGoneFromTheDeviceAreSkippedAndTheRestListedThenCompletion() {
        ToolFlow.deviceApps("com.example.mail", "com.example.game", "com.example.notes", "com.example.settings",
            system = setOf("com.example.settings"))
        // The lambda runs once the store holds all 4 rows and before mode 2 is picked, so game and
        // notes stay stored but are gone from the device.
        val saver = ToolFlow.start<PowerSaverActivity>(ToolFlow.fromHome(2, 4) {
            ToolFlow.uninstall("com.example.game", "com.example.notes")
        })
        val list = ToolFlow.awaitFragment<PowerSaverFragment>(saver)
        // notes and game are dropped, while mail and settings keep their sections.
        assertEquals(listOf("Third Party Apps", "mail", "System Apps", "settings"), MainActivity.sharedState.appList.map { it.appName })
        list.requireView().findViewById<Button>(R.id.btn_PhoneBoost).performClick()
        assertCompletion()
    }

    @Test
    fun withNothingToOptimizeItStillReachesCompletion() {
        ToolFlow.deviceApps()
        // Count 0: no test app is installed, and the tool must still end on completion.
        ToolFlow.start<PowerSaverActivity>(ToolFlow.fromHome(2, 0))
        assertCompletion()
    }

    @Test
    fun usageAccessGrantedInItsSettingsScansOnTheWayBack() {
        ToolFlow.deviceApps("com.example.mail")
        ToolFlow.usageAccess(AppOpsManager.MODE_IGNORED)
        // Opened straight, as a widget does; the user grants access in the settings it opens, and comes back.
        ShadowChoreographer.setPaused(true)
        val saver = Robolectric.buildActivity(PowerSaverActivity::class.java).setup()
        AppFlow.showWindow(saver.get())
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, AppFlow.nextStarted().action)
        // Stopping, granting access, then restarting and resuming mirrors a trip to the settings
        // and back. The scan is expected to run on that return.
        saver.pause().stop()
        ToolFlow.grantUsageAccess()
        saver.restart().resume()
        ToolFlow.awaitFragment<PowerSaverFragment>(saver.get())
        // Only mail is installed, so the list is just its header and mail.
        assertEquals(listOf("Third Party Apps", "mail"), MainActivity.sharedState.appList.map { it.appName })
    }

    @Test
    fun optimizingAnEmptyListEndsTheAnimation() {
        ToolFlow.usageAccess(AppOpsManager.MODE_IGNORED)
        // Opened without the home path, so nothing fills the store first.
        val saver = ToolFlow.start(PowerSaverActivity::class.java)
        // Without usage access the scan screen sends the user to its settings instead.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, AppFlow.nextStarted().action)
        // An empty shared list gives OptimizeBatteryFragment nothing to optimize. Reaching
        // completion shows that an empty run still finishes.
        MainActivity.setSharedState(UsageListModel(ArrayList()))
        saver.replaceFragment(OptimizeBatteryFragment())
        assertCompletion()
        assertTrue(prefs.getBoolean("powersaver_check", false))
    }
}
