package app.battery;

import android.app.usage.UsageStats;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class LastUsedComparator<T> implements Comparator {
    public static final LastUsedComparator INSTANCE = new LastUsedComparator<>();

    public LastUsedComparator() {
    }

    @Override
    public int compare(Object o, Object o1) {
        UsageStats usageStats = (UsageStats) o;
        UsageStats usageStats2 = (UsageStats) o1;
        Intrinsics.checkNotNullExpressionValue(usageStats2, "left");
        Long lastTimeUsed = usageStats2.getLastTimeUsed();
        Intrinsics.checkNotNullExpressionValue(usageStats, "right");
        // The second argument's time is passed first, so o1 is weighed against o. Swapping the two
        // arguments reverses the sort order.
        return kotlin.comparisons.ComparisonsKt.compareValues(lastTimeUsed, usageStats.getLastTimeUsed());
    }
}
