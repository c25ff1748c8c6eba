/*
 * Exposes four DAO streams, each queried with a false flag. It also runs lookup, insert and update
 * inside withContext(Dispatchers.IO), so callers on the main thread do not block.
 */
package app.usage.repository

import app.model3.AppDataSource
import app.model3.AppEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UsageRepository(private val dao: AppDataSource) {
    /**
     * Each stream is fetched once at construction, so all collectors share the same object.
     */
    val notJunkCleaned = dao.observeByJunkClean(false)
    val notBoosted = dao.observeByBoost(false)
    val notPowerSaved = dao.observeByPowerSaver(false)
    val notCooled =  dao.observeByCooler(false)
    suspend fun getByPackageName(packageName: String) =
        withContext(Dispatchers.IO) { dao.findByPackage(packageName) }

    suspend fun insert(app: AppEntity) { withContext(Dispatchers.IO) { dao.insertApp(app) } }
    suspend fun update(app: AppEntity) { withContext(Dispatchers.IO) { dao.updateApp(app)} }
}
