package app.model2;

/**
 * The sizes are held as strings, so nothing here parses or sums them. There is no equals, so
 * comparison is by identity.
 */
public final class CacheSizes {
    public String appsCache;
    public String systemCache;
    public String tempCache;

    public CacheSizes(String appsCache, String systemCache, String tempCache) {
        t.t.c.j.e(appsCache, "Apps_cache");
        t.t.c.j.e(systemCache, "System_cache");
        t.t.c.j.e(tempCache, "temp_cache");
        this.appsCache = appsCache;
        this.systemCache = systemCache;
        this.tempCache = tempCache;
    }
}
