/*
 * Adds a fixed number of pixels either above the first line or below the last line of the text it
 * covers. It does this by stretching the font metrics that the layout passes to chooseHeight for
 * each line.
 */
package app.reader;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

public final class ExtraPaddingSpan implements LineHeightSpan {

    public final int extraHeight;
    public final boolean atTop;

    public ExtraPaddingSpan(int extraHeight, boolean atTop) {
        this.extraHeight = extraHeight;
        this.atTop = atTop;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int lineHeight, Paint.FontMetricsInt fm) {
        // The span's start and end can only be looked up on Spanned text, so the text must be
        // Spanned.
        Spanned spanned = (Spanned) text;
        if (this.atTop && start == spanned.getSpanStart(this)) {
            fm.ascent -= this.extraHeight;
            fm.top -= this.extraHeight;
        }
        if (!this.atTop && end == spanned.getSpanEnd(this)) {
            fm.descent += this.extraHeight;
            fm.bottom += this.extraHeight;
        }
    }
}
