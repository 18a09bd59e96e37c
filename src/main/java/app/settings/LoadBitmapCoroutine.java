/*
 * Coroutine body that reads the image at uri through the content resolver, decodes it with
 * BitmapFactory and passes the bitmap to AndroidUtils.applyWallpaper. invoke builds a fresh
 * instance through f with the given continuation and runs r with Unit, so each invocation starts
 * from new state.
 */
package app.settings;

import java.io.InputStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import app.launcher2.UiHelpers;
import app.update.AndroidUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadBitmapCoroutine extends c2.i_2 implements Function2 {
    public final Context context;
    public final Uri uri;

    public LoadBitmapCoroutine(Context context, Uri uri, a2.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        return new LoadBitmapCoroutine(this.context, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments arrive as scope then continuation, but f takes them continuation first.
        return ((LoadBitmapCoroutine) f((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).r(Unit.INSTANCE);
    }

    @Override
    public final Object r(Object obj) {
        try {
            UiHelpers.throwOnFailure(obj);
            Context context = this.context;
            k2.h_2.e(context, "context");
            Uri uri = this.uri;
            k2.h_2.e(uri, "uri");
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap;
            try {
                // BitmapFactory.decodeStream returns null for data it cannot decode, and that null
                // goes on to applyWallpaper.
                bitmap = BitmapFactory.decodeStream(openInputStream);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // H2.g_2.A receives the stream with the decode failure on this path, and with
                    // null after a successful decode, so it runs once either way.
                    H2.g_2.A(openInputStream, th);
                }
            }
            H2.g_2.A(openInputStream, null);
            AndroidUtils.applyWallpaper(context, bitmap);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // rethrow always throws, so nothing is ever returned; the outer throw only satisfies
            // the compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as FileNotFoundException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
