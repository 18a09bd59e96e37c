/*
 * Paints a box behind the lines this span covers. Each line may first get a fill across its full
 * left-to-right area, then border strips whose widths come from borderWidths. The top strip is
 * drawn only on the line where the span starts and the bottom strip only on the line where it
 * ends. Left and right strips go on every line, so a span over several lines shows as one box.
 */
package app.reader;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineBackgroundSpan;

import java.util.ArrayList;

public final class LineBorderSpan implements LineBackgroundSpan {
    /**
     * Read as top, right, bottom, left at indexes 0 to 3; it must hold at least four Number values
     * or drawBackground throws. A width of 0 or less draws no strip.
     */
    public final ArrayList borderWidths;
    public final int fillColor;
    public final boolean filled;
    public final int borderColor;

    public LineBorderSpan(ArrayList borderWidths, boolean filled, int borderColor, int fillColor) {
        this.borderWidths = borderWidths;
        this.filled = filled;
        this.fillColor = fillColor;
        this.borderColor = borderColor;
    }

    @Override
    public final void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        k2.h_2.e(canvas, "canvas");
        k2.h_2.e(paint, "paint");
        k2.h_2.e(text, "text");
        // A line counts as first when its start is at or before the span start, and as last when
        // its end is at or after the span end; a one-line span is both. The cast requires text to
        // be Spanned.
        boolean isStartIndex = start <= ((Spanned) text).getSpanStart(this);
        boolean isEndIndex = end >= ((Spanned) text).getSpanEnd(this);
        // Color and style are saved and restored at the end because the Paint belongs to the
        // caller; FILL makes every rectangle solid.
        int savedColor = paint.getColor();
        Paint.Style savedStyle = paint.getStyle();
        paint.setStyle(Paint.Style.FILL);
        if (this.filled) {
            paint.setColor(this.fillColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setColor(this.borderColor);
        float borderTop = ((Number) this.borderWidths.get(0)).floatValue();
        float borderRight = ((Number) this.borderWidths.get(1)).floatValue();
        float borderBottom = ((Number) this.borderWidths.get(2)).floatValue();
        float borderLeft = ((Number) this.borderWidths.get(3)).floatValue();

        // Worked: widths [2, 0, 2, 1] over three lines give a 2-unit top strip on the first line,
        // a 2-unit bottom strip on the third, and a 1-unit left strip on all three.
        if (isStartIndex && borderTop > 0.0f) {
            float f = top;
            canvas.drawRect(left, f, right, f + borderTop, paint);
        }
        if (isEndIndex && borderBottom > 0.0f) {
            float f = bottom;
            canvas.drawRect(left, f - borderBottom, right, f, paint);
        }
        if (borderLeft > 0.0f) {
            float f = left;
            canvas.drawRect(f, top, f + borderLeft, bottom, paint);
        }
        if (borderRight > 0.0f) {
            float f = right;
            canvas.drawRect(f - borderRight, top, f, bottom, paint);
        }
        paint.setColor(savedColor);
        paint.setStyle(savedStyle);
    }
}
