package app.usage.repository

import app.model3.AppDataSource
import app.model3.AppEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * DAO lookups and writes run on Dispatchers.IO, so callers may invoke them from the main thread.
 */
class UsageRepository(private val dao: AppDataSource) {
    val allUsage = dao.observeRunningApps(false)
    val todayUsage = dao.observeApps(false)
    val weekUsage = dao.observeRecentApps(false)
    val monthUsage =  dao.observeCachedApps(false)
    suspend fun getByPackageName(packageName: String) =
        withContext(Dispatchers.IO) { dao.findByPackage(packageName) }

    suspend fun insert(app: AppEntity) { withContext(Dispatchers.IO) { dao.insertApp(app) } }
    suspend fun update(app: AppEntity) { withContext(Dispatchers.IO) { dao.updateApp(app)} }
}
