package app.home;

import android.content.Context;
import android.graphics.BitmapFactory;

import app.update.AndroidUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class LoadBitmapSuspend extends c2.i_2 implements Function2 {
    public final Context context2;
    public final String path;

    public LoadBitmapSuspend(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.context2 = context;
        this.path = str;
    }

    public final Continuation f(Continuation continuation, Object obj) {
        return new LoadBitmapSuspend(this.context2, this.path, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBitmapSuspend) f((Continuation) obj2, (CoroutineScope) obj)).r(Unit.INSTANCE);
    }

    /**
     * A null path passes a null bitmap. decodeFile also yields null for an undecodable file, so
     * applyWallpaper can receive null in both cases.
     */
    public final Object r(Object obj) {
        a.a_2.R(obj);
        Context context = this.context2;
        String str = this.path;
        return AndroidUtils.applyWallpaper(context, str != null ? BitmapFactory.decodeFile(str) : null);
    }
}
