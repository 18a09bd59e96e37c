/*
 * Suspend block that returns the image for path, decoding the file only when BitmapCache has no
 * entry or the file's modification time or length has changed. The lookup, decode and put all run
 * under a lock on BitmapCache.instance, so concurrent loads of any path take turns. If no image
 * can be produced, the path's entry is removed and null is returned.
 */
package app.home;

import android.graphics.Bitmap;

import java.io.File;

import app.opds.OpdsCatalogParser;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class LoadCachedBitmapSuspend extends c2.i_2 implements Function2 {
    public final String path;

    public LoadCachedBitmapSuspend(String str, Continuation continuation) {
        super(2, continuation);
        this.path = str;
    }

    public final Continuation f(Continuation continuation, Object obj) {
        return new LoadCachedBitmapSuspend(this.path, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((LoadCachedBitmapSuspend) f((Continuation) obj2, (CoroutineScope) obj)).r(Unit.INSTANCE);
    }

    public final Object r(Object obj) {
        a.a_2.R(obj);
        BitmapCache bitmapCache = BitmapCache.instance;
        String str = this.path;
        synchronized (bitmapCache) {
            File file = new File(str);
            // A path that is missing or is not a regular file drops any stale entry before
            // returning null.
            if (!file.isFile()) {
                BitmapCache.cache.remove(str);
                return null;
            }
            androidx.compose.ui.graphics.AndroidImageBitmap image = null;
            long lastModified = file.lastModified();
            long length = file.length();
            BitmapCacheEntry cached = (BitmapCacheEntry) BitmapCache.cache.get(str);
            // Reuse the cached image only while the file is unchanged
            if (cached != null && cached.lastModified == lastModified && cached.length == length) {
                return cached.image;
            }
            Object result = null;
            try {
                // The file is read from a fresh stream, and the bitmap's allocation byte count
                // becomes the entry's weight in the cache. For example, an entry stored with
                // lastModified 1000 and length 2048 is decoded again after the file is rewritten
                // to length 4096, and the new put replaces it.
                Bitmap bitmap = OpdsCatalogParser.decodeSampledBitmap(new FileStreamSupplier(file, 0));
                if (bitmap != null) {
                    androidx.compose.ui.graphics.AndroidImageBitmap decoded = new androidx.compose.ui.graphics.AndroidImageBitmap(bitmap);
                    BitmapCache.cache.put(str, new BitmapCacheEntry(decoded, lastModified, length, bitmap.getAllocationByteCount()));
                    result = decoded;
                }
            } catch (Throwable th) {
                // An exception is turned into the value from a.a_2.C. A kotlin.Result.Failure
                // leaves image null, as does a null bitmap, and both cases remove the entry.
                result = a.a_2.C(th);
            }
            if (!(result instanceof kotlin.Result.Failure)) {
                image = (androidx.compose.ui.graphics.AndroidImageBitmap) result;
            }
            if (image == null) {
                BitmapCache.cache.remove(str);
            }
            return image;
        }
    }
}
