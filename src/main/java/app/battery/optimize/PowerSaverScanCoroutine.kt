package app.battery.optimize

import android.content.pm.PackageManager
import android.os.Bundle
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

/**
 * Scans the list in two passes, then builds the grouped result and swaps in PowerSaverFragment.
 * Items whose flags equal 3 are skipped in both passes.
 */
fun CoroutineScope.scanPowerSaverApps(
    observer: CacheResultObserver,
    list: List<AppEntity>
) {
    val frag = observer.fragment
    var count = 0
    var sysSize = 0L
    var index3 = 0
    var count3 = 0
    var size3 = 0L

    // Yesterday at the current time of day; it is used only in the log line below.
    val calendar = Calendar.getInstance()
    calendar.time = Date()
    calendar.add(Calendar.DAY_OF_MONTH, -1)
    val startOfPreviousDay = calendar.time

    launch {
        for (item in list) {
            // Logging only: the comparison never affects which items are kept.
            Log.d("TestViewModel", DateConverter.fromTimestamp(item.lastTimeStamp).compareTo(startOfPreviousDay).toString())
            try {
                val f = frag.getAppFlags(item.packageName)
                if (f == 3) continue
                // The first pass keeps only items with bit 0 clear; the second pass keeps those
                // with it set.
                if ((f and 1) != 0) continue
                val delayMs = (100L..1000L).random()
                sysSize += item.size
                count++

                frag.binding.tvResult1.text = "${item.appName}  ${Formatter.formatShortFileSize(frag.hostActivity!!, item.size)}"

                // Each item waits twice the drawn value, 200 to 2000 ms in all.
                delay(delayMs)
                delay(delayMs)
                observer.appCacheList.add(item)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        frag.binding.tvResult1.text = "$count Apps ${Formatter.formatShortFileSize(frag.hostActivity!!, sysSize)}"
        frag.binding.tvScanning1.visibility = View.GONE
        frag.binding.scanIcon1.setImageResource(R.drawable.power_saver_checked)
        frag.anim.cancel()
        frag.binding.tvScanning2.visibility = View.VISIBLE

        for (p2 in list) {
            try {
                val f2 = frag.getAppFlags(p2.packageName)
                index3++
                if (f2 == 3) continue
                if ((f2 and 1) != 0) {
                    val delayMs = (100L..1000L).random()
                    size3 += p2.size
                    count3++
                    frag.binding.tvResult2.text = "${p2.appName}  ${Formatter.formatShortFileSize(frag.hostActivity!!, p2.size)}"
                    delay(delayMs)
                    delay(delayMs)
                    observer.permissionList.add(p2)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        // Needs at least list.size - 1 items counted, for example 4 of 5. Items skipped as 3 count
        // too, and an early return skips building the list and navigating.
        if (index3 < list.size - 1) return@launch

        // A "my_title" header entry precedes each group and is added only when that group is
        // non-empty.
        if (observer.appCacheList.size > 0) {
            observer.systemCacheList.add(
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
            observer.systemCacheList.addAll(observer.appCacheList)
        }
        if (observer.permissionList.size > 0) {
            observer.systemCacheList.add(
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
            observer.systemCacheList.addAll(observer.permissionList)
        }

        frag.binding.scanIcon2.setImageResource(R.drawable.power_saver_checked)
        frag.binding.tvResult2.text = "$count3 Apps ${Formatter.formatShortFileSize(frag.hostActivity!!, size3)}"
        // Keeps the final totals on screen for 300 ms before the fragment is replaced.
        delay(300L)

        val bundle = Bundle()
        val next = PowerSaverFragment()
        // The shared state is set before the new fragment is shown.
        MainActivity.setSharedState(UsageListModel(observer.systemCacheList))
        try {
            // There is no navigation once detached, and a failed cast is caught.
            if (frag.activity != null) {
                val act = frag.activity as PowerSaverActivity
                act.replaceFragment(next)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
