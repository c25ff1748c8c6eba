package app.viewmodel

import android.app.usage.UsageStats
import android.content.Context
import android.content.pm.PackageInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.model3.AppEntity
import app.usage.repository.UsageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class UsageViewModel(val repository: UsageRepository) : ViewModel() {

    // A new LiveData is built on every access.
    val recentUsage: LiveData<List<AppEntity>>
        get() = repository.notJunkCleaned.flowOn(Dispatchers.Main).asLiveData(viewModelScope.coroutineContext)

    /**
     * Like recentUsage, each access builds a new LiveData from notPowerSaved, so keep one instance
     * per observer rather than reading the property again.
     */
    val totalUsage: LiveData<List<AppEntity>>
        get() = repository.notPowerSaved.flowOn(Dispatchers.Main).asLiveData(viewModelScope.coroutineContext)


    fun loadUsageData(context: Context) {
        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            launch { UsageDataLoader.usageDataCoroutine(this@UsageViewModel, context, "this") }

        }
    }

    fun updateUsage(item: AppEntity) {
        viewModelScope.launch {
            repository.update(item)
        }
    }

    // Most recently used first.
    internal class LastUsedComparator : Comparator<UsageStats> {
        override fun compare(right: UsageStats, left: UsageStats): Int {
            // Arguments are passed in reverse, so a larger lastTimeUsed compares as smaller and
            // sorts earlier.
            return compareValues(left.lastTimeUsed, right.lastTimeUsed)
        }

        companion object {
            /**
             * One shared instance is enough because the comparator holds no state.
             */
            val instance: Comparator<UsageStats> = LastUsedComparator()
        }
    }

    class UpdateTimeComparator : Comparator<PackageInfo> {
        override fun compare(info1: PackageInfo, info2: PackageInfo): Int {
            return (info2.lastUpdateTime.toString()).compareTo((info1.lastUpdateTime.toString()))
        }
    }



    /** The home screen's names (MainDataObserver) for recentUsage and loadUsageData. */
    fun getApps(): LiveData<List<AppEntity>> = recentUsage

    fun loadApps(context: Context) = loadUsageData(context)
}
