/*
 * Text span that applies a c_2 draw style to the TextPaint each time its draw state updates. The
 * style equal to f_2.b switches the paint to FILL. A g_2 style switches it to STROKE, copies
 * width, miter limit, join and cap, and clears any path effect. Any other style, or a null paint,
 * leaves the paint unchanged.
 */
package text;

import X.F_2;

import Z.c_2;
import Z.f_2;
import Z.g_2;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import kotlin.jvm.internal.Intrinsics;

public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {

    public final c_2 style;

    public PaintStyleSpan(c_2 style) {
        
        this.style = style;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        if (paint != null) {
            f_2 fill = f_2.b;

            if (Intrinsics.areEqual(this.style, fill)) {
                paint.setStyle(Paint.Style.FILL);
            } else if (this.style instanceof g_2) {
                paint.setStyle(Paint.Style.STROKE);
                g_2 stroke = (g_2) this.style;
                paint.setStrokeWidth(stroke.b);
                paint.setStrokeMiter(stroke.c);
                int join = stroke.e;
                android.graphics.Paint.Join strokeJoin;
                // Join values matched by F_2.o against 0, 1 and 2 select MITER, ROUND and BEVEL;
                // any other value falls back to MITER.
                if (F_2.o(join, 0)) {
                    strokeJoin = Paint.Join.MITER;
                } else if (F_2.o(join, 1)) {
                    strokeJoin = Paint.Join.ROUND;
                } else if (F_2.o(join, 2)) {
                    strokeJoin = Paint.Join.BEVEL;
                } else {
                    strokeJoin = Paint.Join.MITER;
                }

                paint.setStrokeJoin(strokeJoin);
                int cap = stroke.d;
                Paint.Cap strokeCap;
                // Cap values matched by F_2.n against 0, 1 and 2 select BUTT, ROUND and SQUARE;
                // any other value falls back to BUTT.
                if (F_2.n(cap, 0)) {
                    strokeCap = Paint.Cap.BUTT;
                } else if (F_2.n(cap, 1)) {
                    strokeCap = Paint.Cap.ROUND;
                } else if (F_2.n(cap, 2)) {
                    strokeCap = Paint.Cap.SQUARE;
                } else {
                    strokeCap = Paint.Cap.BUTT;
                }

                paint.setStrokeCap(strokeCap);
                stroke.getClass();
                // The path effect is reset to none on every stroke update.
                paint.setPathEffect(null);
            }

        }
    }

}
