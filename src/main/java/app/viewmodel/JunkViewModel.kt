/*
 * Measures the storage of apps that had foreground time around the current hour and publishes
 * three formatted totals through one LiveData. cacheMainData starts a coroutine on the main
 * dispatcher that queries usage stats and sorts them with LastUsedComparator. For each app with
 * foreground time, it asks StorageStatsManager for that app's sizes, adds cache and app bytes into
 * the two total fields, and builds AppInfo entries. It then sums the lengths under this app's own
 * cache directory, formats the three sums into a CacheSizes and sets it as the value. Callers
 * observe the returned LiveData, and each call starts a fresh scan whose result replaces the
 * previous value.
 */
package app.viewmodel

import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.UserHandle
import android.os.storage.StorageManager
import android.text.format.Formatter
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model2.AppInfo
import app.model2.CacheSizes
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class JunkViewModel : ViewModel() {
    /**
     * Created on the first cacheMainData call and reused after that, so every caller observes the
     * same instance; it is null until then.
     */
    private var cacheDataLiveData: MutableLiveData<CacheSizes>? = null
    /**
     * Runs on the main thread, so setting the LiveData value inside launched blocks is allowed;
     * the SupervisorJob keeps one failed scan from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Both totals are fields that each call sets back to zero before it adds its scan's sizes.
     */
    private var appBytesTotal: Long = 0L
    private var cacheBytesTotal: Long = 0L


    /**
     * Returns at once; the value arrives when the launched scan finishes, and each call launches
     * another scan.
     */
    fun cacheMainData(context: Context): LiveData<CacheSizes>? {
        if (cacheDataLiveData == null) {
            cacheDataLiveData = MutableLiveData()
        }
        scope.launch {
            var usageStatsManager =
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val endTime = System.currentTimeMillis()
            // The query runs from one hour before now to one hour after, e.g. a call at 12:00
            // covers 11:00 to 13:00.
            val begin = endTime - TimeUnit.HOURS.toMillis(1)
            val stats =
                usageStatsManager.queryUsageStats(
                    UsageStatsManager.INTERVAL_BEST,
                    begin,
                    System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)
                )
            val cacheSizeList = ArrayList<AppInfo>()
            // Sorts the returned list in place, which sets the order of the AppInfo entries.
            stats.sortWith(LastUsedComparator.INSTANCE)

            // Local, so the size of this app's own cache directory starts from zero on every call.
            var tempBytes = 0L
            // A second call, e.g. on refresh, reports its own scan only.
            appBytesTotal = 0L
            cacheBytesTotal = 0L

            for (usageInfo in stats) {

                // Only apps with foreground time greater than zero in the queried range are
                // measured.
                if (usageInfo.totalTimeInForeground > 0) {
                    try {
                        val packageManager: PackageManager = context.packageManager
                        try {
                            // Below API 26 nothing is measured, so both totals stay zero and no
                            // entries are added.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                var storageStatsManager =
                                    context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                                // Measures the default internal volume for the calling process's
                                // user.
                                var uuid: UUID = StorageManager.UUID_DEFAULT
                                var user: UserHandle = Process.myUserHandle()
                                var stats =
                                    storageStatsManager.queryStatsForPackage(
                                        uuid,
                                        usageInfo.packageName,
                                        user
                                    )
                                // An app with zero cache bytes adds nothing to either total, not
                                // even its app bytes; e.g. 0 cache and 50 MB app bytes adds 0 to
                                // appBytesTotal.
                                if (stats.cacheBytes > 0L) {
                                    // A short, rounded human-readable size string used as the
                                    // entry's displayed size.
                                    var tempSize =
                                        Formatter.formatShortFileSize(
                                            context,
                                            stats.cacheBytes
                                        )
                                            .toString()
                                    var pm: PackageManager = packageManager
                                    var applicationName =
                                        pm.getApplicationLabel(
                                            pm.getApplicationInfo(
                                                usageInfo.packageName,
                                                PackageManager.GET_META_DATA
                                            )
                                        ).toString()

                                    val appIcon =
                                        context.packageManager.getApplicationIcon(usageInfo.packageName)
                                    cacheBytesTotal += stats.cacheBytes
                                    appBytesTotal += stats.appBytes
                                    cacheSizeList.add(
                                        AppInfo(
                                            applicationName,
                                            tempSize,
                                            usageInfo.packageName,
                                            appIcon
                                        )
                                    )
                                }
                                // Logged for every measured app, including those skipped by the
                                // cache check above.
                                Log.d(
                                    "AppLog", "getAppBytes:" + Formatter.formatShortFileSize(
                                        context,
                                        stats.appBytes
                                    )
                                        .toString() + " " +
                                            "getCacheBytes:" + Formatter.formatShortFileSize(
                                        context,
                                        stats.cacheBytes
                                    )
                                        .toString() + " " +
                                            "getDataBytes:" + Formatter.formatShortFileSize(
                                        context,
                                        stats.dataBytes
                                    )
                                )
                                Log.d("getPackagesAppInstalled", usageInfo.packageName)

                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            // Raised when the package cannot be found by the stats query or by
                            // getApplicationInfo; only that app is skipped and the loop goes on.
                            e.printStackTrace()
                        }


                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                }
            }

            val cacheDirectory: File = context.getCacheDir()
            // Visits every file and directory under this app's cache directory, including the root
            // itself, and adds each length().
            for (file: File in cacheDirectory.walkBottomUp()) {
                val size = file.length()
                tempBytes += size
            }

            // Each sum is formatted separately; these strings are all that observers receive.
            var applicationCacheSize: String =
                Formatter.formatShortFileSize(context, cacheBytesTotal).toString()
            var appBytesTotalSize: String =
                Formatter.formatShortFileSize(context, appBytesTotal).toString()
            var tempBytesSize: String =
                Formatter.formatShortFileSize(context, tempBytes).toString()

            var cacheSizes =
                CacheSizes(applicationCacheSize, appBytesTotalSize, tempBytesSize)

            // The non-null assertion holds because the field is assigned before the launch.
            cacheDataLiveData!!.value = cacheSizes

        }
        return cacheDataLiveData
    }

}
