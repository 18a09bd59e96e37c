/*
 * Line height span that grows descent and bottom by extraDescent only on the line that ends where
 * the span ends, e.g. 12 pixels once below the last line of the spanned text, not below each line.
 */
package app.reader;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

import k2.h_2;

public final class ExtraDescentSpan implements LineHeightSpan {
    public final int extraDescent;

    public ExtraDescentSpan(int extraDescent) {
        this.extraDescent = extraDescent;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fontMetricsInt) {
        h_2.e(text, "text");
        h_2.e(fontMetricsInt, "fm");
        int spanEnd = ((Spanned)text).getSpanEnd(this);
        if (end == spanEnd) {
            fontMetricsInt.descent += this.extraDescent;
            fontMetricsInt.bottom += this.extraDescent;
        }
    }
}
