/*
 * Holds three cache sizes as strings; the constructor throws through Intrinsics if any is null,
 * though the public fields can be set to null later.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class CacheSizes {
    public String appsCache;
    public String systemCache;
    public String tempCache;

    public CacheSizes(String appsCache, String systemCache, String tempCache) {
        Intrinsics.checkNotNullParameter(appsCache, "Apps_cache");
        Intrinsics.checkNotNullParameter(systemCache, "System_cache");
        Intrinsics.checkNotNullParameter(tempCache, "temp_cache");
        this.appsCache = appsCache;
        this.systemCache = systemCache;
        this.tempCache = tempCache;
    }
}
