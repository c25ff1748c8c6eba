/*
 * Tracks cleaning-module state and memory usage through the default SharedPreferences, so every
 * method reads or writes the same keys. setModuleFlag and setModuleTimestamp store a boolean or
 * the current time under whatever key they are given. nextCheckType reads the *_check flags to
 * pick a module. computeFreeableMemory reads booster_check and booster_time to decide whether to
 * halve used memory. The usagePercent field is shared and overwritten by computeFreeableMemory and
 * both percent methods, so it holds whichever of them ran last.
 */
package app.battery

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.preference.PreferenceManager
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.MApplication
import java.util.concurrent.TimeUnit

object MemoryHelper {

// Cycles through the four modules and returns the next one not yet checked, other than checkType.
@JvmStatic
fun nextCheckType(checkType: Int): Int {
    val prefs: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(MApplication.appContext)
    val completionShow: Int
    // completion_show counts 1, 2, 3, 4, 5 and then goes back to 1, because a stored value above 4
    // restarts at 1.
    if (prefs.getInt("completion_show", 0) > 4) {
        prefs.edit().putInt("completion_show", 1).apply()
        completionShow = 1
    } else {
        completionShow = prefs.getInt("completion_show", 0) + 1
        prefs.edit().putInt("completion_show", completionShow).apply()
    }
    // A counter of 5 falls to else and returns -1, which also ends the recursion within one full
    // pass. Example: a stored 2 with checkType 3 gives counter 3, which equals checkType, so the
    // call recurses, stores 4 and returns 4 if cooling_check is false.
    return when (completionShow) {
        1 -> {
            if (!prefs.getBoolean("booster_check", false) && checkType != 1)
                return 1
            else
                nextCheckType(checkType)
        }
        2 -> {
            if (!prefs.getBoolean("powersaver_check", false) && checkType != 2)
                return 2
            else
                nextCheckType(checkType)
        }
        3 -> {
            if (!prefs.getBoolean("junk_check", false) && checkType != 3)
                return 3
            else
                nextCheckType(checkType)
        }
        4 -> {
            if (!prefs.getBoolean("cooling_check", false) && checkType != 4)
                return 4
            else
                nextCheckType(checkType)
        }
        else -> -1
    }
}

    var usedMemory: Long = 1
    var usagePercent: Long = 1
    /**
     * Example: totalMem 4000 MB and availMem 1000 MB give used 3000 and usagePercent 75. After a
     * booster run inside six hours the return is 1500, while usagePercent stays based on the
     * unhalved value.
     */
    fun computeFreeableMemory(context: Context): Long {
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val currentTime: Long = System.currentTimeMillis()
        var divisor = 1.0
        // A booster run within the last six hours halves the reported usage.
        if (prefs.getBoolean("booster_check", false)) {
            if (isWithinSixHours(prefs.getLong("booster_time", 0))) {
                Log.d("RamGetting", "EnterBooster " + prefs.getBoolean("booster_check", false) + "")
                divisor = 2.0
            }
        }
        prefs.edit().putLong("current_time", currentTime).apply()
        val mi = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(mi)
        // Resets the ram_clean counter that incrementCleanCounters advances.
        prefs.edit().putInt("ram_clean", 0).apply()
        usedMemory = mi.totalMem - mi.availMem
        usagePercent = usedMemory * 100 / mi.totalMem
        usedMemory = (usedMemory / divisor).toLong()
        return usedMemory
    }

    fun getMemoryPercentString(usage: Long): String {
        val context: Context? = MApplication.appContext
        val mi = ActivityManager.MemoryInfo()
        (context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(mi)
        // Integer division truncates, so 1500 of 4000 gives 37. appContext must be non-null or the
        // !! throws.
        usagePercent = (usage * 100 / mi.totalMem)
        return "$usagePercent %"
    }

    fun getMemoryPercent(usage: Long): Int {
        val context: Context? = MApplication.appContext
        val mi = ActivityManager.MemoryInfo()
        (context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(mi)
        usagePercent = usage * 100 / mi.totalMem
        return usagePercent.toInt()
    }

    @JvmStatic
    fun incrementCleanCounters() {
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(MApplication.appContext)
        // Each counter steps from 0 to 5 and then wraps to 0 on the next call.
        if (prefs.getInt("ram_clean", 0) > 4) {
            prefs.edit().putInt("ram_clean", 0).apply()
        } else {
            prefs.edit()
                .putInt("ram_clean", prefs.getInt("ram_clean", 0) + 1)
                .apply()
        }
        if (prefs.getInt("percentage_divider", 0) > 4) {
            prefs.edit().putInt("percentage_divider", 0).apply()
        } else {
            prefs.edit().putInt(
                "percentage_divider",
                prefs.getInt("percentage_divider", 0) + 1
            ).apply()
        }
    }

    @JvmStatic
    fun setModuleFlag(modulename: String, value: Boolean) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(MApplication.appContext)

        Log.d("UpdateModule", modulename)
        prefs.edit().putBoolean(modulename, value).apply()
    }

    @JvmStatic
    fun setModuleTimestamp(modulename: String) {
        Log.d("UpdateModule", modulename)
        val prefs = PreferenceManager.getDefaultSharedPreferences(MApplication.appContext)
        val currentTimeMillis = System.currentTimeMillis()
        // Stores epoch milliseconds, the form isWithinSixHours compares against.
        prefs.edit().putLong(modulename, currentTimeMillis).apply()
    }

    @JvmStatic
    fun isWithinSixHours(timestamp: Long): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val sixHoursMillis = TimeUnit.HOURS.toMillis(6)
        // The boundary is inclusive. A future timestamp also counts, and the default 0 from a
        // missing key never does.
        return timestamp >= (currentTimeMillis - sixHoursMillis)
    }

}
