/*
 * Replacement span whose mode chooses its behavior: mode 0 takes no width and draws nothing,
 * hiding the covered text, while any other mode draws it as small capitals. The text is split into
 * alternating runs of lowercase letters and other characters; each run is uppercased, lowercase
 * runs are set at 78% of the paint's text size, and the runs are placed end to end from x. getSize
 * and draw use the same split and scale, so the measured width matches what is drawn.
 */
package app.reader;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import java.util.Iterator;
import java.util.Locale;

import k2.h_2;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class SmallCapsSpan extends ReplacementSpan {
    public final int mode;

    public SmallCapsSpan(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
        switch(mode) {
            case 0: {
                h_2.e(paint, "paint");
                return 0;
            }
            default: {
                h_2.e(paint, "paint");
                h_2.e(text, "text");
                if (fontMetrics != null) {
                    // Metrics come from the unscaled paint, so the line keeps the height of
                    // full-size text even when every run is shrunk.
                    paint.getFontMetricsInt(fontMetrics);
                }

                float original = paint.getTextSize();
                String chunk = text.subSequence(start, end).toString();
                double width = 0.0d;

                // Lowercase runs are measured as smaller capitals
                for (Iterator iterator = new Regex("\\p{Ll}+|[^\\p{Ll}]+").findAll(chunk, 0).iterator(); iterator.hasNext();) {
                    MatchResult match = (MatchResult) iterator.next();
                    h_2.e(match, "it");
                    String segment = match.getValue();
                    // The regex alternation makes each match either all lowercase or free of
                    // lowercase letters, so the first character decides the run's size; e.g.
                    // "Hello" gives "H" at full size and "ELLO" at 78%.
                    paint.setTextSize(Character.isLowerCase(segment.charAt(0)) ? original * 0.78F : original);
                    // Locale.ROOT keeps the case mapping independent of the device language.
                    String upper = segment.toUpperCase(Locale.ROOT);
                    h_2.d(upper, "toUpperCase(...)");
                    double measured = paint.measureText(upper);
                    paint.setTextSize(original);
                    width += measured;
                }

                // The summed width is truncated, e.g. 57.9 becomes 57.
                return (int) width;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        switch(mode) {
            case 0: {
                h_2.e(canvas, "canvas");
                h_2.e(paint, "paint");
                return;
            }
            default: {
                h_2.e(canvas, "canvas");
                h_2.e(text, "text");
                h_2.e(paint, "paint");
                float original = paint.getTextSize();
                String chunk = text.subSequence(start, end).toString();
                float cursor = x;

                // Lowercase runs are drawn as smaller capitals
                for (Iterator iterator = new Regex("\\p{Ll}+|[^\\p{Ll}]+").findAll(chunk, 0).iterator(); iterator.hasNext();) {
                    MatchResult match = (MatchResult) iterator.next();
                    h_2.e(match, "it");
                    String segment = match.getValue();
                    paint.setTextSize(Character.isLowerCase(segment.charAt(0)) ? original * 0.78F : original);
                    String upper = segment.toUpperCase(Locale.ROOT);
                    h_2.d(upper, "toUpperCase(...)");
                    canvas.drawText(upper, cursor, (float) y, paint);
                    String upperAgain = segment.toUpperCase(Locale.ROOT);
                    h_2.d(upperAgain, "toUpperCase(...)");
                    cursor += paint.measureText(upperAgain);
                }

                // Restores the caller's text size, which the loop left at the last run's size.
                paint.setTextSize(original);
            }
        }
    }
}
