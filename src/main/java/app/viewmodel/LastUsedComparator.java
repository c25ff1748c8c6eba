/*
 * Comparator for UsageStats entries ordered by last-used time, with one shared stateless instance
 * in INSTANCE.
 */
package app.viewmodel;

import android.app.usage.UsageStats;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class LastUsedComparator<T> implements Comparator {
     public static final LastUsedComparator INSTANCE = new LastUsedComparator<>();

    // Most recently used entries come first
    @Override
    public int compare(Object first, Object second) {
        UsageStats right = (UsageStats)first;
        UsageStats left = (UsageStats)second;
        Intrinsics.checkNotNullExpressionValue(left, "left");
        Long lastUsed =  Long.valueOf(left.getLastTimeUsed());
        Intrinsics.checkNotNullExpressionValue(right, "right");
         // With the first entry used at 100 and the second at 200, this becomes compareValues(200,
         // 100), a positive result, so the entry used at 200 sorts ahead.
         return kotlin.comparisons.ComparisonsKt.compareValues(lastUsed, right.getLastTimeUsed());
    }
}
