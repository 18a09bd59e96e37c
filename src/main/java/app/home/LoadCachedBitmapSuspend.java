package app.home;

import android.graphics.Bitmap;

import java.io.File;

import app.opds.OpdsCatalogParser;

public final class LoadCachedBitmapSuspend extends c2.i_2 implements j2.e_2 {
    public final String path;

    public LoadCachedBitmapSuspend(String str, a2.d_2 continuation) {
        this.path = str;
        super(2, continuation);
    }

    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        return new LoadCachedBitmapSuspend(this.path, continuation);
    }

    public final Object k(Object obj, Object obj2) {
        return ((LoadCachedBitmapSuspend) f((a2.d_2) obj2, (u2.w_2) obj)).r(W1.o_2.a);
    }

    public final Object r(Object obj) {
        a.a_2.R(obj);
        BitmapCache bitmapCache = BitmapCache.instance;
        String str = this.path;
        // Locking the shared instance makes the check, decode and put one step, so two loads of
        // one path never decode at the same time.
        synchronized (bitmapCache) {
            File file = new File(str);
            // A missing path or a directory drops any stale entry and returns null.
            if (!file.isFile()) {
                BitmapCache.cache.remove(str);
                return null;
            }
            X.f_2 image = null;
            long lastModified = file.lastModified();
            long length = file.length();
            BitmapCacheEntry cached = (BitmapCacheEntry) BitmapCache.cache.get(str);
            // Reuse the cached image only while the file is unchanged
            if (cached != null && cached.lastModified == lastModified && cached.length == length) {
                return cached.image;
            }
            Object result = null;
            try {
                Bitmap bitmap = OpdsCatalogParser.decodeSampledBitmap(new FileStreamSupplier(file, 0));
                if (bitmap != null) {
                    X.f_2 decoded = new X.f_2(bitmap);
                    // Storing modification time and length lets a later edit to the file miss the
                    // cache.
                    BitmapCache.cache.put(str, new BitmapCacheEntry(decoded, lastModified, length, bitmap.getAllocationByteCount()));
                    result = decoded;
                }
            } catch (Throwable th) {
                // A decode failure becomes a failure value and is handled like a null bitmap: the
                // entry is removed and null is returned.
                result = a.a_2.C(th);
            }
            if (!(result instanceof W1.j_2)) {
                image = (X.f_2) result;
            }
            if (image == null) {
                BitmapCache.cache.remove(str);
            }
            return image;
        }
    }
}
