package com.alvatra.cleaner.phone.cleaner.speed.booster.tools

import android.content.pm.PackageManager
import android.widget.Button
import android.widget.CheckBox
import androidx.preference.PreferenceManager
import app.battery.optimize.AppsListFragment
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.BoosterActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.AppFlow
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The phone booster, from home mode 0's main button on a fresh install. */
@RunWith(RobolectricTestRunner::class)
class BoosterTest {
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(AppFlow.app())

    @After
    fun tearDown() = ToolFlow.reset()

    @Test
    fun recentAppsListedOnceChosenOnesBoostedThenCompletion() {
        ToolFlow.deviceApps("com.example.mail", "com.example.game", "com.example.maps")
        val booster = ToolFlow.start<BoosterActivity>(ToolFlow.fromHome(0, 3))
        val list = ToolFlow.awaitFragment<AppsListFragment>(booster)

        val rows = MainActivity.sharedState.appList.map { it.appName }
        assertEquals("3 Recent Apps", rows.first())
        assertEquals("Long Term 0 Apps/Service", rows.last())
        assertEquals(listOf("game", "mail", "maps"), rows.drop(1).dropLast(1).sorted())
        assertEquals(rows.size, list.recyclerView.adapter!!.itemCount)

        // Every app starts chosen; the user unticks maps.
        val maps = rows.indexOf("maps")
        list.recyclerView.findViewHolderForAdapterPosition(maps)!!.itemView
            .findViewById<CheckBox>(R.id.itemcheckbox).performClick()
        list.requireView().findViewById<Button>(R.id.btn_PhoneBoost).performClick()

        // Boosting asks for CLEAR_APP_CACHE and goes on without it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ToolFlow.awaitStarted().action)
        ToolFlow.awaitCompletion(1)
        assertTrue(prefs.getBoolean("booster_check", false))
        assertTrue(prefs.getLong("booster_time", 0) > 0)
        // Boosted apps are recorded (isBoost "true"); only the unticked one is still to boost.
        val store = ToolFlow.viewModel().repository
        ToolFlow.idleUntil { ToolFlow.stored(store.notBoosted) == setOf("com.example.maps") }
        assertEquals(3, ToolFlow.stored(store.notPowerSaved).size)
    }

    @Test
    fun aRowShowsItsOwnTickWhenItsHolderIsReusedWhileScrolling() {
        val packages = (1..30).map { "com.example.app$it" }
        ToolFlow.deviceApps(*packages.toTypedArray())
        val booster = ToolFlow.start<BoosterActivity>(ToolFlow.fromHome(0, 30))
        val list = ToolFlow.awaitFragment<AppsListFragment>(booster).recyclerView
        val box = { position: Int -> list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<CheckBox>(R.id.itemcheckbox) }

        // The user unticks the first app, then scrolls down the list: the rows that come into
        // view, on holders the list reuses, are all still chosen.
        box(1)!!.performClick()
        val last = list.adapter!!.itemCount - 2
        while (box(last) == null) {
            list.scrollBy(0, 40)
            for (position in 2..last) {
                box(position)?.let { assertTrue("row $position", it.isChecked) }
            }
        }
        // Back at the top, the first app is still unticked.
        while (box(1) == null) list.scrollBy(0, -40)
        assertFalse(box(1)!!.isChecked)
    }

    @Test
    fun withNothingToBoostItGoesStraightToCompletion() {
        ToolFlow.deviceApps()
        val booster = ToolFlow.start<BoosterActivity>(ToolFlow.fromHome(0, 0))
        ToolFlow.awaitCompletion(1)
        assertTrue(booster.isFinishing)
        assertTrue(prefs.getBoolean("booster_check", false))
    }
}
