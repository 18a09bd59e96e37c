/*
 * Weighs each LruCache entry by its BitmapCacheEntry byteSize, so the constructor limit is a byte
 * budget.
 */
package app.home;

import android.util.LruCache;

public final class BitmapLruCache extends LruCache {
    public BitmapLruCache(int i) {
        super(i);
    }

    public final int sizeOf(Object obj, Object obj2) {
        BitmapCacheEntry entry = (BitmapCacheEntry) obj2;
        return entry.byteSize;
    }
}
