package app.home;

public final class BitmapCache {
    public static final BitmapLruCache cache;
    /**
     * Shared instance. LoadCachedBitmapSuspend locks on it around every cache access.
     */
    public static final BitmapCache instance = new BitmapCache();

    static {
        // Budget in bytes (4 MiB), entries are sized by their allocation byte count
        cache = new BitmapLruCache(4194304);
    }
}
