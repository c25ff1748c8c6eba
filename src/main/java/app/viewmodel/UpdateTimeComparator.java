/*
 * Comparator for PackageInfo objects keyed on lastUpdateTime, with each value turned into a
 * decimal string before comparing.
 */
package app.viewmodel;

import android.content.pm.PackageInfo;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateTimeComparator implements Comparator {
    // Compares the update times as strings, the second package's first
    @Override
    public int compare(Object first, Object second) {
        PackageInfo info = (PackageInfo)first;
        PackageInfo other = (PackageInfo)second;
        Intrinsics.checkNotNull(other);
        String time1 = Long.toString(other.lastUpdateTime);
        Intrinsics.checkNotNull(info);
        String time2 = Long.toString(info.lastUpdateTime);
        Intrinsics.checkNotNullExpressionValue(time2, "java.lang.Long.toString(p1!!.lastUpdateTime)");
        // With the first package at 1000 and the second at 2000, this compares "2000" to "1000"
        // and gets a positive result, so the later update sorts first.
        return time1.compareTo(time2);
    }
}
