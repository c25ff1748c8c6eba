/*
 * Comparator for PackageInfo objects that orders packages by the byte size of each one's installed
 * APK file at sourceDir.
 */
package app.viewmodel;

import android.content.pm.PackageInfo;

import java.io.File;
import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ApkSizeComparator implements Comparator {
    // Larger APK files come first
    @Override
    public int compare(Object first, Object second) {
        PackageInfo info = (PackageInfo)first;
        Intrinsics.checkNotNull(info);
        PackageInfo other = (PackageInfo)second;
        Intrinsics.checkNotNull(other);
        long size1 = (new File(info.applicationInfo.sourceDir)).length();
        long size2 = (new File(other.applicationInfo.sourceDir)).length();
        // A 50 MB first package and a 20 MB second one give -1, and equal sizes give 0.
        return (size2 < size1) ? -1 : ((size2 == size1) ?  0 : 1);
    }
}
