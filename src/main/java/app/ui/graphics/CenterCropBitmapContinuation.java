/*
 * As a coroutine body, builds a bitmap exactly the size held in sizeState, covers it with the
 * source image scaled and centered, dithers the result to RGB_565 and wraps it in a new f_2.
 * invoke makes a fresh copy through f, bound to the given continuation, and runs invokeSuspend on
 * it. r does the drawing from the two captured fields, which each copy shares with the instance it
 * was made from.
 */
package app.ui.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import E.X0_2;
import E.f0_2;
import X.F_2;
import X.f_2;
import app.launcher2.a_2;
import app.update.AndroidUtils;
import app.tree.i_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CenterCropBitmapContinuation extends i_2 implements Function2 {
    public final f_2 source;
    public final f0_2 sizeState;

    public CenterCropBitmapContinuation(f_2 bitmap, f0_2 state, Continuation continuation) {
        super(2, continuation);
        this.source = bitmap;
        this.sizeState = state;
    }

    @Override
    public final Continuation f(Continuation completion, Object value) {
        return new CenterCropBitmapContinuation(this.source, this.sizeState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((CenterCropBitmapContinuation) f((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object r(Object result) {
        a_2.throwOnFailure(result);

        Bitmap preferred = F_2.j(this.source);
        X0_2 sizeState = this.sizeState;

        // The size is one packed long whose high 32 bits give the width and low 32 bits the
        // height, so (800L << 32) | 600 yields 800 by 600.
        long packed = ((J0.j_2) sizeState.getValue()).a;
        int targetWidth = (int) (packed >> 32);

        long packed2 = ((J0.j_2) sizeState.getValue()).a;
        int targetHeight = (int) (packed2 & 0xFFFFFFFFL);
        Intrinsics.checkNotNullParameter(preferred, "src");
        // A zero or negative dimension throws before any bitmap is allocated.
        if (targetWidth <= 0 || targetHeight <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(output, "createBitmap(...)");
        Bitmap dithered;
        try {
            Canvas canvas = new Canvas(output);
            // The image is drawn over white, so transparent source pixels come out white.
            canvas.drawColor(Color.WHITE);
            // The larger ratio makes the scaled image cover both dimensions. For a 1000x500 source
            // and an 800x600 target the scale is max(0.8, 1.2) = 1.2, giving 1200x600 with dx =
            // -200 and dy = 0, so 200 pixels are cut from each side.
            float scale = Math.max((float) targetWidth / preferred.getWidth(), (float) targetHeight / preferred.getHeight());
            float dx = (targetWidth - (preferred.getWidth() * scale)) / 2.0f;
            float dy = (targetHeight - (preferred.getHeight() * scale)) / 2.0f;
            RectF dest = new RectF(dx, dy, (preferred.getWidth() * scale) + dx, (preferred.getHeight() * scale) + dy);
            // Paint flag 2 is Paint.FILTER_BITMAP_FLAG, which filters the bitmap as it is scaled.
            canvas.drawBitmap(preferred, (Rect) null, dest, new Paint(2));
            dithered = AndroidUtils.ditherBitmap(output, Bitmap.Config.RGB_565, true);
        } finally {
            // The ARGB intermediate is recycled even if drawing or dithering throws. Only the
            // dithered bitmap is returned.
            output.recycle();
        }
        return new f_2(dithered);
    }
}
