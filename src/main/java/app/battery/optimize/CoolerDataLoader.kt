/*
 * Sorts a list of app entries into three groups on a shared observer while animating a staged scan
 * on the observer's fragment, all inside one coroutine launched on the caller's scope. The three
 * suspend lambdas run one after another, and each pauses for a random time per matching app so its
 * label shows that app briefly. When the last stage has counted every item, the groups are joined
 * with title rows into state.resultList and passed to MainActivity.setSharedState. The hosting
 * CoolerActivity is then asked to show a new CoolerFragment. The observer's lists are only
 * appended to here and never cleared, so calling load again adds the same entries a second time.
 */
package app.battery.optimize

import android.content.pm.ApplicationInfo
import android.text.format.Formatter
import android.util.Log
import android.view.View
import app.model2.UsageListModel
import app.model3.AppEntity
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CoolerActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs three passes over items in order, filling state.settingsApps, processApps and phoneApps, then
 * merges them into state.resultList.
 */
internal class CoolerDataLoader(
    private val state: ScanResultObserver,
    private val items: List<AppEntity>
) {
    /**
     * Returns the Job from launch, because with yields the value of its block.
     */
    fun load(scope: CoroutineScope) = with(scope) {
        launch {
            val fragment = state.fragment

            // The cutoff is five hours before now; for example, at 14:00 startDate becomes 09:00.
            // Only the processes pass uses it to filter; the first pass only logs against it.
            val startDate: Date = Calendar.getInstance().run {
                time = Date()
                add(Calendar.HOUR, -5)
                time
            }

            val scanAppPackage: suspend () -> Unit = scan@ {
                var totalSizeSettings = 0L
                var countSettings = 0
                for (app in items) {
                    val dateTimeStamp = Date(app.lastTimeStamp)
                    // Logs -1, 0 or 1 for each app, depending on whether its last timestamp is
                    // before, at or after the cutoff.
                    Log.d("TestViewModel", dateTimeStamp.compareTo(startDate).toString())
                    // Flag value 3 excludes an app from this pass and the other-apps pass. Of the
                    // remaining apps, system apps are counted here and the others
                    // go to the third pass, so each lands in exactly one of the two lists.
                    when (fragment.getPackageFlags(app.packageName)) {
                        3 -> continue
                        else -> when (fragment.getPackageFlags(app.packageName) and ApplicationInfo.FLAG_SYSTEM) {
                            0 -> {
                            }
                            else -> {
                                // The pause is between 100 and 1000 ms inclusive and is applied
                                // twice, so each matching app stays on the label for 200 to 2000
                                // ms.
                                val delayTime = (100L..1000L).random()
                                totalSizeSettings = totalSizeSettings.plus(app.size)
                                countSettings = countSettings.plus(1)
                                // Throws if mActivity is null when a matching app is reached.
                                val size = Formatter.formatShortFileSize(fragment.mActivity!!, app.size)
                                fragment.binding.tvSettings.text =
                                    app.appName + "  " + size
                                delay(delayTime)
                                delay(delayTime)
                                // The app is added after both pauses, so settingsApps grows only
                                // as each app finishes showing.
                                state.settingsApps.add(app)
                            }
                        }

                    }
                }
                // If no app matched, the total stays 0 and the label shows the formatted zero
                // size.
                val sizeSettings = Formatter.formatShortFileSize(fragment.mActivity!!, totalSizeSettings)
                fragment.binding.tvSettings.text = "Settings $sizeSettings"
                fragment.binding.progressSettings.setImageResource(R.drawable.cooler_checked)
                // Stops the first stage's animation and moves the visible scanning label on to
                // stage two.
                fragment.progressAnim.cancel()
                fragment.binding.tvScanning1.visibility = View.GONE
                fragment.binding.tvScanning2.visibility = View.VISIBLE
            }

            // Each stage is awaited in turn, so the processes pass starts only after this one has
            // updated its views.
            scanAppPackage()

            val scanAppProcesses: suspend () -> Unit = scan@ {
                var totalSizeProcesses = 0L
                var countProcesses = 0
                for (app in items) {

                    val dateTimeStamp = Date(app.lastTimeStamp)

                    // lastTimeStamp is read as epoch milliseconds. With the cutoff at 09:00, an
                    // app last used at 10:30 with 5 ms of foreground-service time is included,
                    // while one used at 08:00 is skipped. This pass ignores package flags, so an
                    // app can also appear in settingsApps or phoneApps.
                    if (dateTimeStamp.compareTo(startDate) >= 0 && app.totalTimeForegroundServiceUsed > 0) {
                        val delayTime = (100L..1000L).random()
                        totalSizeProcesses = totalSizeProcesses.plus(app.size)
                        countProcesses = countProcesses.plus(1)
                        val sizeApp = Formatter.formatShortFileSize(fragment.mActivity!!, app.size)
                        fragment.binding.tvProcesses.text =
                            app.appName + "  " + sizeApp
                        delay(delayTime)
                        delay(delayTime)
                        state.processApps.add(app)
                    }
                }

                val sizeProcesses =
                    Formatter.formatShortFileSize(fragment.mActivity!!, totalSizeProcesses)

                fragment.binding.tvProcesses.text = "Processes/Services $sizeProcesses"
                fragment.binding.progressProcesses.setImageResource(R.drawable.cooler_checked)
                // Ends the second stage the same way the first ended, handing the scanning label
                // to stage three.
                fragment.progressAnim2.cancel()
                fragment.binding.tvScanning2.visibility = View.GONE
                fragment.binding.tvScanning3.visibility = View.VISIBLE
            }

            scanAppProcesses()

            val scanOtherApps: suspend () -> Unit = scan@ {
                var totalSizeLastUse = 0L
                var countLastUse = 0
                // Counts loop iterations, including apps skipped by the flag check.
                var checkedApps = 0
                for (app in items) {
                    // Every app counts as checked, flag 3 included. With an empty items list the
                    // check below still passes (0 > -1), and an empty resultList is published.
                    checkedApps++
                    when (fragment.getPackageFlags(app.packageName)) {
                        3 -> continue
                        else -> when (fragment.getPackageFlags(app.packageName) and ApplicationInfo.FLAG_SYSTEM) {
                            0 -> {
                                val delayTime = (100L..1000L).random()
                                totalSizeLastUse = totalSizeLastUse.plus(app.size)
                                countLastUse = countLastUse.plus(1)
                                val sizeApp2 = Formatter.formatShortFileSize(fragment.mActivity!!, app.size)
                                fragment.binding.tvApps.text =
                                    app.appName + "  " + sizeApp2
                                delay(delayTime)
                                delay(delayTime)
                                state.phoneApps.add(app)
                            }
                            else -> {
                            }
                        }
                    }

                }

                // Results are only published when every item was checked
                if (checkedApps > items.size - 1) {
                    // The three title rows have zero sizes and "my_title" in their sixth field.
                    // Each row is inserted only in front of its own non-empty group.
                    val settingsHeader = AppEntity(
                        "Phone Settings", 0L, 0L, 0L, 0L, "my_title",
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, "", "false"
                    )
                    val processHeader = AppEntity(
                        "Background Processes", 0L, 0L, 0L, 0L, "my_title",
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, "", "false"
                    )
                    val appsHeader = AppEntity(
                        "Phone Apps", 0L, 0L, 0L, 0L, "my_title",
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, "", "false"
                    )

                    // A group with no apps gets no header. For example, with 2 settings apps, 0
                    // processes and 3 phone apps, resultList gets a header and 2 apps, then a
                    // header and 3 apps, for 7 entries.
                    if (state.settingsApps.size > 0)
                    {
                        state.resultList.add(settingsHeader)
                        state.resultList.addAll(state.settingsApps)
                    }
                    if (state.processApps.size > 0)
                    {
                        state.resultList.add(processHeader)
                        state.resultList.addAll(state.processApps)
                    }


                    if (state.phoneApps.size > 0)
                    {
                        state.resultList.add(appsHeader)
                        state.resultList.addAll(state.phoneApps)
                    }

                    val sizeLastUse =
                        Formatter.formatShortFileSize(fragment.mActivity!!, totalSizeLastUse)

                    // The count and size here cover only the phone-apps pass, so the label reads
                    // like "3 Apps- 12 MB".
                    fragment.binding.tvApps.text = "$countLastUse Apps- $sizeLastUse"
                    fragment.binding.progressApps.setImageResource(R.drawable.cooler_checked)
                    fragment.progressAnim3.cancel()
                    fragment.binding.tvScanning3.visibility = View.GONE
                    // A short pause lets the finished third stage stay visible before the screen
                    // changes.
                    delay(300L)

                    // Shares the merged list, wrapped in a UsageListModel, through MainActivity's
                    // static setter.
                    MainActivity.setSharedState((UsageListModel(state.resultList)))

                    // Any exception here is caught and ignored, including a host that is null or
                    // not a CoolerActivity. In that case the current fragment stays on screen, but
                    // the results have already been shared.
                    try {
                        val coolerActivity = fragment.activity as CoolerActivity?
                        coolerActivity!!.replaceFragment(CoolerFragment())
                    } catch (e: Exception) {
                    }
                }

            }

            // The last stage both fills phoneApps and publishes the results, so nothing is merged
            // if the coroutine is cancelled before it ends.
            scanOtherApps()
        }

    }
}
