/*
 * Scans a list of installed apps in two timed passes on a coroutine: first the apps without the
 * system flag, then those with it, showing each app and the running totals in the fragment's
 * binding. Flag lookups go through the observer's fragment, and matches collect in the observer's
 * thirdPartyApps and systemApps lists. Once both passes finish and enough items were counted, the
 * lists are merged into resultList under header entries, handed to MainActivity as shared state,
 * and the host PowerSaverActivity swaps in a new PowerSaverFragment.
 */
package app.battery.optimize

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.format.Formatter
import android.util.Log
import android.view.View
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PowerSaverActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import app.data.converter.DateConverter
import app.model2.UsageListModel
import app.model3.AppEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

fun CoroutineScope.scanPowerSaverApps(
    observer: PowerSaverResultObserver,
    list: List<AppEntity>
) {
    val frag = observer.fragment
    // Counters and byte totals are captured by the launched coroutine and only change inside it.
    var thirdPartyCount = 0
    var thirdPartySize = 0L
    var checkedCount = 0
    var systemCount = 0
    var systemSize = 0L

    // This is the current moment moved back one calendar day, not midnight; it is only used in the
    // log line below.
    val calendar = Calendar.getInstance()
    calendar.time = Date()
    calendar.add(Calendar.DAY_OF_MONTH, -1)
    val startOfPreviousDay = calendar.time

    launch {
        for (item in list) {
            Log.d("TestViewModel", DateConverter.fromTimestamp(item.lastTimeStamp).compareTo(startOfPreviousDay).toString())
            try {
                val flags = frag.getAppFlags(item.packageName)
                // An item whose flag value equals 3 is skipped in both passes.
                if (flags == 3) continue
                // The first pass keeps only apps without FLAG_SYSTEM; the second pass keeps those
                // with it set.
                if ((flags and ApplicationInfo.FLAG_SYSTEM) != 0) continue
                // The same random value is awaited twice, so each counted app stays on screen for
                // 200 to 2000 ms.
                val delayMs = (100L..1000L).random()
                thirdPartySize += item.size
                thirdPartyCount++

                frag.binding.tvResult1.text = "${item.appName}  ${Formatter.formatShortFileSize(frag.hostActivity!!, item.size)}"

                delay(delayMs)
                delay(delayMs)
                observer.thirdPartyApps.add(item)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        // Shows the first pass's summary and switches the indicators over to the second scan.
        frag.binding.tvResult1.text = "$thirdPartyCount Apps ${Formatter.formatShortFileSize(frag.hostActivity!!, thirdPartySize)}"
        frag.binding.tvScanning1.visibility = View.GONE
        frag.binding.scanIcon1.setImageResource(R.drawable.power_saver_checked)
        frag.anim.cancel()
        frag.binding.tvScanning2.visibility = View.VISIBLE

        for (app in list) {
            try {
                val flags = frag.getAppFlags(app.packageName)
                // The count only rises after getAppFlags returns, so an app whose lookup throws is
                // not counted.
                checkedCount++
                if (flags == 3) continue
                if ((flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                    val delayMs = (100L..1000L).random()
                    systemSize += app.size
                    systemCount++
                    frag.binding.tvResult2.text = "${app.appName}  ${Formatter.formatShortFileSize(frag.hostActivity!!, app.size)}"
                    delay(delayMs)
                    delay(delayMs)
                    observer.systemApps.add(app)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        // Needs at least list.size - 1 items counted, for example 4 of 5. Items skipped as 3 count
        // too, and an early return skips building the list and navigating.
        if (checkedCount < list.size - 1) return@launch

        // Each section is added only when it is not empty. For example, 2 third-party apps and 0
        // system apps give 3 entries: one header followed by the two apps.
        if (observer.thirdPartyApps.size > 0) {
            observer.resultList.add(
                AppEntity(
                    "Third Party Apps",
                    0L,
                    0L,
                    0L,
                    0L,
                    "my_title",
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    "",
                    "false"
                )
            )
            observer.resultList.addAll(observer.thirdPartyApps)
        }
        if (observer.systemApps.size > 0) {
            observer.resultList.add(
                AppEntity(
                    "System Apps",
                    0L,
                    0L,
                    0L,
                    0L,
                    "my_title",
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    "",
                    "false"
                )
            )
            observer.resultList.addAll(observer.systemApps)
        }

        frag.binding.scanIcon2.setImageResource(R.drawable.power_saver_checked)
        frag.binding.tvResult2.text = "$systemCount Apps ${Formatter.formatShortFileSize(frag.hostActivity!!, systemSize)}"
        // Short pause so the final summary is visible before navigation.
        delay(300L)

        val next = PowerSaverFragment()
        // The shared state is set even when the fragment has no activity, in which case no
        // navigation happens.
        MainActivity.setSharedState(UsageListModel(observer.resultList))
        try {
            if (frag.activity != null) {
                val act = frag.activity as PowerSaverActivity
                act.replaceFragment(next)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
