package app.battery;

import android.app.usage.UsageStats;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class LastUsedComparator<T> implements Comparator {
    public static final LastUsedComparator INSTANCE = new LastUsedComparator<>();

    public LastUsedComparator() {
    }

    @Override
    public int compare(Object first, Object second) {
        UsageStats right = (UsageStats) first;
        UsageStats left = (UsageStats) second;
        Intrinsics.checkNotNullExpressionValue(left, "left");
        Long lastTimeUsed = left.getLastTimeUsed();
        Intrinsics.checkNotNullExpressionValue(right, "right");
        // The second argument's time is passed first, so second is weighed against first. Swapping the two
        // arguments reverses the sort order.
        return kotlin.comparisons.ComparisonsKt.compareValues(lastTimeUsed, right.getLastTimeUsed());
    }
}
