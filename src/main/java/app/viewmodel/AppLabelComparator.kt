/*
 * Orders PackageInfo entries alphabetically by app label, ignoring case by lowercasing both labels
 * before comparing.
 */
package app.viewmodel

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

class AppLabelComparator(private val packageManager: PackageManager) : Comparator<PackageInfo> {
    override fun compare(
        lhs: PackageInfo,
        rhs: PackageInfo
    ): Int {
        // Both labels are looked up on every comparison, so sorting n packages makes many
        // PackageManager calls.
        return packageManager.getApplicationLabel(lhs.applicationInfo).toString().lowercase()
            .compareTo(
                packageManager.getApplicationLabel(rhs.applicationInfo).toString().lowercase()
            )
    }
}
