package app.settings;

import android.content.Context;
import android.graphics.BitmapFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.functions.BiCallback;
import kotlin.ResultKt;
import app.tree.DepthNode;
import app.update.AndroidUtils;

/**
 * This suspend body decodes the cover file at the given path and passes the result to
 * AndroidUtils.applyWallpaper.
 */
public final class CoverBitmapLoader extends DepthNode implements BiCallback {
    public final Context $context;
    public final String $path;

    public CoverBitmapLoader(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$path = str;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new CoverBitmapLoader(this.$context, this.$path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((CoverBitmapLoader) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure delivered by the previous step is rethrown before any decoding starts.
        ResultKt.throwOnFailure(obj);
        Context context = this.$context;
        Intrinsics.checkNotNullParameter(context, "context");
        String str = this.$path;
        // A null path skips decoding. decodeFile also returns null when the file cannot be
        // decoded, so applyWallpaper receives null in both cases.
        return AndroidUtils.applyWallpaper(context, str != null ? BitmapFactory.decodeFile(str) : null);
    }
}
