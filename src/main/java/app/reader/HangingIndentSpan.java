/*
 * Draws a string, such as a drop cap, in the leading margin beside the first lines of a paragraph
 * and reserves space for it. The layout applies getLeadingMargin's first-line margin to as many
 * lines as getLeadingMarginLineCount reports. The string, scaled to span that many lines,
 * therefore sits in a gap of width leadingMargin, and later lines start at the edge.
 */
package app.reader;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class HangingIndentSpan implements LeadingMarginSpan.LeadingMarginSpan2 {

    public final String text;

    public final int lines;

    /**
     * The constructor does not set this, so it stays 0 and reserves no space until it is assigned
     * from outside.
     */
    public int leadingMargin;

    public final boolean bold;

    public final int textSize;

    public HangingIndentSpan(String text, int lines, boolean bold, int textSize) {
        this.text = text;
        this.lines = lines;
        this.bold = bold;
        this.textSize = textSize;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // This is called for every line; drawing only on the span's starting line keeps the string
        // from repeating.
        if (start != ((Spanned) text).getSpanStart(this)) {
            return;
        }
        Paint savedPaint = new Paint(paint);
        paint.setTextSize(this.textSize * this.lines * 0.92f);
        if (this.bold) {
            paint.setTypeface(Typeface.create(paint.getTypeface(), Typeface.BOLD));
        }
        float textX = x * 1.0f;
        float textY = baseline + ((this.lines - 1.0f) * this.textSize);
        canvas.drawText(this.text, textX, textY, paint);
        // Restores the shared paint so the body text keeps its own size and typeface.
        paint.set(savedPaint);
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return first ? this.leadingMargin : 0;
    }

    @Override
    public final int getLeadingMarginLineCount() {
        return this.lines;
    }
}
