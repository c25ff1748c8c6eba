package app.viewmodel

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import androidx.room.withTransaction
import app.model3.AppEntity
import com.alvatra.cleaner.phone.cleaner.speed.booster.room.MyRoomDatabase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Fills usage_table for UsageViewModel.loadUsageData: one row per installed app, with what
 * UsageStatsManager knows of its use in the last day and StorageStatsManager of its sizes. A
 * package that already has a row is left as it is, so the flags the tools set there stay. The new
 * rows go in as one transaction, so a watcher of the store sees the whole list at once; a second
 * load waits for the first and then adds nothing twice.
 */
object UsageDataLoader {
    private val lock = Mutex()

    /**
     * source names the caller and is not used. Apps without usage or storage figures get 0s.
     */
    suspend fun usageDataCoroutine(viewModel: UsageViewModel, context: Context, source: String) =
        withContext(Dispatchers.IO) { lock.withLock {
            val pm = context.packageManager
            val usageStatsManager =
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val endTime = System.currentTimeMillis()
            val stats: MutableList<UsageStats> = usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_BEST, endTime - TimeUnit.DAYS.toMillis(1), endTime
            )
            // Most recently used first, so the first entry kept for a package is its latest use.
            stats.sortWith(UsageViewModel.LastUsedComparator.instance)
            val lastUse = HashMap<String, UsageStats>()
            for (usage in stats) lastUse.getOrPut(usage.packageName) { usage }

            val packages = pm.getInstalledPackages(0)
            packages.sortWith(UsageViewModel.UpdateTimeComparator())
            val atLeastQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            val rows = ArrayList<AppEntity>()
            for (info in packages) {
                // The app itself is not one of the apps it cleans.
                if (info.packageName == context.packageName) continue
                if (viewModel.repository.getByPackageName(info.packageName) != null) continue
                val usage = lastUse[info.packageName]
                val storage: StorageStats? = try {
                    (context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager)
                        .queryStatsForPackage(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle())
                } catch (e: Exception) {
                    null
                }
                val appName = info.applicationInfo?.let { pm.getApplicationLabel(it).toString() } ?: info.packageName
                rows.add(
                    AppEntity(
                        appName,
                        (storage?.appBytes ?: 0L) + (storage?.dataBytes ?: 0L) + (storage?.cacheBytes ?: 0L),
                        storage?.cacheBytes ?: 0L,
                        storage?.appBytes ?: 0L,
                        storage?.dataBytes ?: 0L,
                        info.packageName,
                        if (atLeastQ && usage != null) usage.lastTimeVisible else 0L,
                        if (atLeastQ && usage != null) usage.totalTimeVisible else 0L,
                        usage?.firstTimeStamp ?: 0L,
                        usage?.lastTimeStamp ?: 0L,
                        if (atLeastQ && usage != null) usage.lastTimeForegroundServiceUsed else 0L,
                        if (atLeastQ && usage != null) usage.totalTimeForegroundServiceUsed else 0L,
                        usage?.totalTimeInForeground ?: 0L,
                        usage?.lastTimeUsed ?: 0L,
                        info.lastUpdateTime.toString(),
                        "false"
                    )
                )
            }
            MyRoomDatabase.getDatabase(context).withTransaction { for (row in rows) viewModel.repository.insert(row) }
        } }
}
