/*
 * Line background span that draws a 1.5-pixel-tall bar with the text paint. The bar is one third
 * of the line's width, centred horizontally, with its top edge at the line's vertical midpoint.
 */
package app.reader;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import kotlin.jvm.internal.Intrinsics;

public final class ShortUnderlineSpan implements LineBackgroundSpan {
    @Override // android.text.style.LineBackgroundSpan
    public final void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        float y = (top + bottom) / 2.0f;
        float centerX = (left + right) / 2.0f;
        // For left 0 and right 300 the centre is 150 and halfWidth is 50, so the bar spans from
        // 100 to 200.
        float halfWidth = ((right - left) / 3.0f) / 2;
        canvas.drawRect(centerX - halfWidth, y, centerX + halfWidth, y + 1.5f, paint);
    }
}
