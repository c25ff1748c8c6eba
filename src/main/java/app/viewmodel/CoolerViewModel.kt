/*
 * Builds, once per ViewModel, a list of other apps last used within about four hours.
 * getProcessList lazily creates the LiveData and launches one coroutine. That coroutine queries
 * UsageStatsManager, sorts the stats with LastUsedComparator and keeps entries newer than the
 * cutoff that are not this app. Each kept entry becomes an AppInfo with label, package, estimated
 * memory text and icon. Later calls return the same LiveData without querying again, so this
 * instance never refreshes its list.
 */
package app.viewmodel

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model2.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class CoolerViewModel : ViewModel() {
    val tag = CoolerViewModel::class.java.simpleName
    /**
     * Main.immediate runs the whole coroutine on the main thread, including the usage query and
     * APK size reads, so the LiveData value can be set directly. SupervisorJob keeps one failed
     * child from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private var processResults: MutableLiveData<ArrayList<AppInfo>>? = null
    fun getProcessList(context: Context): LiveData<ArrayList<AppInfo>> {
        // Only the first call's context is used; later calls return the cached LiveData and ignore
        // their argument.
        if (processResults == null) {
            processResults = MutableLiveData()
            scope.launch {
                val cal = Calendar.getInstance()
                cal.add(Calendar.HOUR_OF_DAY, -1)
                val usageStatsManager =
                    context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                // The query window runs from one hour before now to one hour after. Without
                // usage-access permission the result is empty, and an empty list is posted.
                val stats: MutableList<UsageStats> =
                   usageStatsManager.queryUsageStats(
                        UsageStatsManager.INTERVAL_BEST,
                        System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1),
                        System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)
                    )

                val appList = ArrayList<AppInfo>()

                stats.sortWith(LastUsedComparator.INSTANCE)

                for (usageStats in stats) {

                    try {
                        // Entries without a positive last-use time, and this app's own package,
                        // are skipped.
                        if (usageStats.lastTimeUsed > 0 && usageStats.packageName != context.packageName ) {

                            val appUsageStart = Calendar.getInstance()
                            appUsageStart.time = Date(usageStats.lastTimeUsed)

                                val calendarTime = Calendar.getInstance()
                                appUsageStart.time = Date()
                                // calendarTime becomes now minus four hours. For example, at 14:00
                                // the cutoff is 10:00, so an app last used at 10:30 is listed and
                                // one used at 09:50 is only logged.
                                calendarTime.add(Calendar.HOUR, -4)
                                val lastTimeUsed = Date(usageStats.lastTimeUsed)
                            if (lastTimeUsed.compareTo(calendarTime.time) > 0 ) {
                                Log.d("DetectStats_new", "App in Currently Running App Used: " + lastTimeUsed + "  currentTime: " +  calendarTime.time)

                                try {
                                    val packageManager: PackageManager = context.packageManager
                                    val packageName = usageStats.packageName
                                    try {
                                        val application =
                                            packageManager.getApplicationInfo(
                                                packageName,
                                                PackageManager.GET_META_DATA
                                            )
                                        val title =
                                            packageManager.getApplicationLabel(application).toString()
                                        val sourceDir =
                                            packageManager.getApplicationInfo(
                                                packageName,
                                                PackageManager.GET_META_DATA
                                            ).publicSourceDir
                                        val file = File(sourceDir)
                                        // APK size in MB plus a fixed 20
                                        val appMemory =
                                            file.length() / 1000000 + 20

                                        val icon = context.packageManager.getApplicationIcon(packageName)

                                        val appInfo = AppInfo(title, packageName, "$appMemory MB",icon)
                                        appList.add(appInfo)

                                        Log.d("DetectStats_new", "packageName: " + usageStats.packageName + ", lastTimeUsed: " + Date(usageStats.lastTimeUsed) + ", totalTimeInForeground: " + usageStats.totalTimeInForeground+" " )

                                    } catch (e: PackageManager.NameNotFoundException) {
                                        e.printStackTrace()
                                    }

                                } catch (e: Exception) {
                                    e.printStackTrace()

                                }
                            } else if (lastTimeUsed.compareTo(calendarTime.time) == 0 ) {
                                Log.d("DetectStats_new", "App in Currently Running")
                            } else if (lastTimeUsed.compareTo(calendarTime.time) < 0 ) {
                                Log.d("DetectStats_new", "Not Currenlty running App Used: " + lastTimeUsed + "  currentTime: " +  calendarTime.time)
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The list is set once after the loop, so observers get the complete list in one
                // update rather than item by item.
                processResults!!.value = appList
            }
        }
        return processResults!!
    }
}
