/*
 * A replacement span that draws nothing and reports the paint's font metrics as its line metrics.
 * getSize marks the span laid out, copies the paint's metrics into the passed FontMetricsInt and
 * returns the width, which here is ceil(0) = 0. getVerticalOffset throws until getSize has run.
 */
package text.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import runtime.Intrinsics;

public final class PlaceholderSpan extends ReplacementSpan {

    public Paint.FontMetricsInt fontMetrics;
    public int innerBottomMargin;
    public int width;
    public boolean laidOut;

    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fontMetrics");
        throw null;
    }

    public final int getVerticalOffset() {
        if (!this.laidOut) {
            throw new IllegalStateException("PlaceholderSpan is not laid out yet.");
        }
        return innerBottomMargin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        this.laidOut = true;
        paint.getTextSize();
        fontMetrics = paint.getFontMetricsInt();
        // Android font metrics have a negative ascent and a positive descent. A descent at or
        // below the ascent would mean a zero or inverted line height, so it is rejected.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            throw new IllegalArgumentException("Invalid fontMetrics: line height can not be negative.");
        }

        width = (int) ((float) Math.ceil(0.0f));
        innerBottomMargin = (int) ((float) Math.ceil(0.0f));

        if (fm != null) {
            fm.ascent = getFontMetrics().ascent;
            fm.descent = getFontMetrics().descent;
            fm.leading = getFontMetrics().leading;
            // The ascent is limited to minus the vertical offset. With offset 0, an ascent of -12
            // stays -12 because it is not greater than 0. Top and bottom are then widened to
            // enclose the ascent and descent.
            if (fm.ascent > (-getVerticalOffset())) {
                fm.ascent = -getVerticalOffset();
            }
            fm.top = Math.min(getFontMetrics().top, fm.ascent);
            fm.bottom = Math.max(getFontMetrics().bottom, fm.descent);
        }
        if (!this.laidOut) {
            throw new IllegalStateException("PlaceholderSpan is not laid out yet.");
        }
        return width;
    }
}
