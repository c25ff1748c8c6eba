/*
 * Builds the installed-apps list for the AppsManager screen once per view model, then binds it to
 * the screen whenever the cached LiveData delivers a value. On the first call it reads every
 * installed package, sorts them with a comparator chosen from sortBy, and drops this app, system
 * apps and entries with an empty label or package name. For each remaining package it works out
 * APK, data and cache sizes. On Android O and later these come from StorageStatsManager; on older
 * releases they are estimated from the APK file length. The results are cached in viewModel.apps,
 * and an observer on that LiveData fills the RecyclerView adapter and starts the list animation.
 */
package app.ui.listeners

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.UserHandle
import android.os.storage.StorageManager
import android.text.format.Formatter
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.AppsManager
import app.junk.viewholder.AppsAdapter
import app.model.AppInfo
import app.viewmodel.ApkSizeComparator
import app.viewmodel.AppLabelComparator
import app.viewmodel.InstallTimeComparator
import app.viewmodel.UpdateTimeComparator
import java.io.File
import java.util.ArrayList
import java.util.Comparator
import java.util.UUID

class InstalledAppsLoader(private val appsManager: AppsManager, val sortBy: String) {

    operator fun invoke() {
        with(appsManager.viewModel) {
            // The package scan runs only while the view model has no cached list, so repeated
            // invocations (for example after a configuration change) skip straight to observing
            // the existing LiveData.
            if (apps == null) {
                val appsLiveData = MutableLiveData<ArrayList<AppInfo>>()
                val appInfo = ArrayList<AppInfo>()
                val packages = ArrayList<Any>()
                val pm = appsManager.packageManager
                val packageList = pm.getInstalledPackages(PackageManager.GET_META_DATA)
                // sortBy "2", "3" and "4" select the size, install-time and update-time
                // comparators; any other value, including an unexpected one, falls back to
                // AppLabelComparator, the only comparator that needs the PackageManager.
                val comparator: Comparator<in PackageInfo> =
                    when (sortBy) {
                        "2" ->
                            ApkSizeComparator() as Comparator<in PackageInfo>
                        "3" ->
                            InstallTimeComparator() as Comparator<in PackageInfo>
                        "4" ->
                            UpdateTimeComparator() as Comparator<in PackageInfo>
                        else ->
                            AppLabelComparator(pm) as Comparator<in PackageInfo>
                    }
                // The list is sorted before filtering, so the adapter receives apps in the chosen
                // order without a second sort.
                packageList.sortWith(comparator)
                for (packageInfo in packageList) {
                    // The empty-string checks drop entries with no usable label or package name,
                    // and the packageName comparison keeps this app out of its own list.
                    if (pm.getApplicationLabel(packageInfo.applicationInfo) != "" &&
                        packageInfo.packageName != "" && packageInfo.packageName != appsManager.packageName
                    ) {
                        // System apps fall into the empty branch and are skipped, so only
                        // user-installed packages are listed.
                        if ((packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {

                        } else {
                            Log.d("Appsgetting", "gettt")

                            // The sizes default to zero and stay at zero when the stats query
                            // reports zero or a negative value.
                            var cacheSize: Long = 0
                            var dataSize: Long = 0
                            var apkSizeLong: Long = 0
                            try {
                                // The application info is fetched again by package name to get
                                // publicSourceDir, which is used only for the file-length estimate
                                // on older releases.
                                val applicationInfo = pm.getApplicationInfo(
                                    packageInfo.packageName,
                                    PackageManager.GET_META_DATA
                                )
                                val apkFile = File(applicationInfo.publicSourceDir)
                                // The stats query is scoped to the user of the calling process, so
                                // it reports sizes for the current profile only.
                                val user: UserHandle =
                                    Process.myUserHandle()
                                // Before O there is no per-package storage query, so data and
                                // cache are derived from the APK length. For a 900-byte APK,
                                // dataSize = 900 - 300 = 600 and cacheSize = 600 - 200 = 400,
                                // giving a total of 1900.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                    apkSizeLong = apkFile.length()
                                    dataSize = apkSizeLong - apkSizeLong / 3
                                    cacheSize = dataSize - dataSize / 3
                                } else {
                                    // UUID_DEFAULT selects the primary internal storage volume, so
                                    // apps moved to other volumes are measured there.
                                    val uuid: UUID = StorageManager.UUID_DEFAULT
                                    val storageStatsManager =
                                        appsManager.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                                    val storageStats =
                                        storageStatsManager.queryStatsForPackage(
                                            uuid,
                                            packageInfo.packageName, user
                                        )
                                    // Each figure is copied only when it is positive, so a zero
                                    // reading leaves the default in place instead of overwriting
                                    // it.
                                    if (storageStats.cacheBytes > 0L) {
                                        cacheSize = storageStats.cacheBytes
                                    }
                                    if (storageStats.appBytes > 0L) {
                                        apkSizeLong = storageStats.appBytes
                                    }
                                    if (storageStats.dataBytes > 0L) {
                                        dataSize = storageStats.dataBytes
                                    }
                                }

                                // The last constructor argument is the combined APK + data + cache
                                // size. firstInstallTime is assigned afterwards with apply because
                                // it is not a constructor parameter.
                                appInfo.add(
                                    AppInfo(
                                        pm.getApplicationLabel(packageInfo.applicationInfo).toString(),
                                        packageInfo.packageName,
                                        apkSizeLong, packageInfo.versionName,
                                        packageInfo.applicationInfo.sourceDir,
                                        packageInfo.applicationInfo.dataDir,
                                        pm.getApplicationIcon(packageInfo.applicationInfo), false,
                                        cacheSize, dataSize, apkSizeLong + dataSize + cacheSize
                                    ).apply { firstInstallTime = packageInfo.firstInstallTime }
                                )

                            } catch (e: OutOfMemoryError) {
                                // Retry once outside the guard, loading the icon by package name
                                val icon = appsManager.packageManager.getApplicationIcon(packageInfo.packageName)
                                // This path repeats the size calculation with the branches in the
                                // opposite order but the same results, and reuses the icon loaded
                                // by package name above.
                                val applicationInfo = pm.getApplicationInfo(
                                    packageInfo.packageName,
                                    PackageManager.GET_META_DATA
                                )
                                val apkFile = File(applicationInfo.publicSourceDir)
                                val user: UserHandle =
                                    Process.myUserHandle()
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val uuid: UUID = StorageManager.UUID_DEFAULT
                                    val storageStatsManager =
                                        appsManager.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                                    val storageStats =
                                        storageStatsManager.queryStatsForPackage(
                                            uuid,
                                            packageInfo.packageName, user
                                        )
                                    if (storageStats.cacheBytes > 0L) {
                                        cacheSize = storageStats.cacheBytes
                                    }
                                    if (storageStats.appBytes > 0L) {
                                        apkSizeLong = storageStats.appBytes
                                    }
                                    if (storageStats.dataBytes > 0L) {
                                        dataSize = storageStats.dataBytes
                                    }
                                } else {
                                    apkSizeLong = apkFile.length()
                                    dataSize = apkSizeLong - apkSizeLong / 3
                                    cacheSize = dataSize - dataSize / 3
                                }
                                appInfo.add(
                                    AppInfo(
                                        pm.getApplicationLabel(packageInfo.applicationInfo).toString(),
                                        packageInfo.packageName,
                                        apkSizeLong, packageInfo.versionName,
                                        packageInfo.applicationInfo.sourceDir,
                                        packageInfo.applicationInfo.dataDir,
                                        icon, false,
                                        cacheSize, dataSize, apkSizeLong + dataSize + cacheSize
                                    ).apply { firstInstallTime = packageInfo.firstInstallTime }
                                )
                                // Only this recovery path logs per-package paths and the formatted
                                // APK size.
                                Log.d(
                                    "InstalledAPPsInfo",
                                    "name: " + packageInfo.packageName + "   sourceDir: " +
                                            packageInfo.applicationInfo.sourceDir + "  dataDir: " +
                                            packageInfo.applicationInfo.dataDir + "Size: " +
                                            Formatter.formatShortFileSize(appsManager, apkSizeLong)
                                )
                            } catch (e: Exception) {
                                // Any other failure for a package, such as a missing package or a
                                // refused stats query, is printed and that package is left out of
                                // the list.
                                e.printStackTrace()
                                continue
                            }
                        }
                    }
                }
                // The value is set synchronously on the calling thread, so the observer registered
                // below receives the list as soon as the owner is started.
                appsLiveData.value = appInfo
                apps = appsLiveData
            }
            // AppsManager is the lifecycle owner, so the callback is delivered only while the
            // screen is active. It fires again with the cached list each time invoke registers a
            // new observer.
            apps!!.observe(appsManager, { loadedApps ->
                appsManager.binding.progressDialog.visibility = View.GONE
                // The non-null assertion holds because the value is always assigned from a
                // non-null list. The adapter receives the activity twice, once as context and once
                // in a second role that the adapter defines.
                appsManager.mAdapter = AppsAdapter(appsManager, loadedApps!!, appsManager)
                appsManager.binding.rvAppsList.adapter = appsManager.mAdapter
                // The loaded list is also kept on the activity so that other code there can use it
                // without going back to the LiveData.
                appsManager.apps = loadedApps
                Log.d("Appsgetting", loadedApps.size.toString())
                appsManager.runListAnimation()

            })
        }
    }

}
