/*
 * Suspend block that decodes the image at path with BitmapFactory.decodeFile and returns whatever
 * AndroidUtils.applyWallpaper gives back for it. A null path, or a file that decodeFile cannot
 * read, reaches applyWallpaper as a null bitmap. k builds a copy through f on the given
 * continuation and runs r.
 */
package app.home;

import android.content.Context;
import android.graphics.BitmapFactory;

import app.update.AndroidUtils;
import kotlinx.coroutines.CoroutineScope;

public final class LoadBitmapSuspend extends c2.i_2 implements j2.e_2 {
    public final Context context2;
    public final String path;

    public LoadBitmapSuspend(Context context, String str, a2.d_2 continuation) {
        super(2, continuation);
        this.context2 = context;
        this.path = str;
    }

    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        return new LoadBitmapSuspend(this.context2, this.path, continuation);
    }

    public final Object k(Object obj, Object obj2) {
        return ((LoadBitmapSuspend) f((a2.d_2) obj2, (CoroutineScope) obj)).r(W1.o_2.a);
    }

    public final Object r(Object obj) {
        a.a_2.R(obj);
        Context context = this.context2;
        String str = this.path;
        return AndroidUtils.applyWallpaper(context, str != null ? BitmapFactory.decodeFile(str) : null);
    }
}
