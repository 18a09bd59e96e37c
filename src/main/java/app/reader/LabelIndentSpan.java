/*
 * Leading-margin span that reserves indent pixels on every line it covers. It draws label inside
 * that margin once, on the first line of the paragraph where the span begins.
 */
package app.reader;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import kotlin.jvm.internal.Intrinsics;

public final class LabelIndentSpan implements LeadingMarginSpan {
    public final int indent;
    public final String label;

    public LabelIndentSpan(int indent, String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.indent = indent;
    }

    @Override // android.text.style.LeadingMarginSpan
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        // first is true on the opening line of every paragraph, so comparing start with the span's
        // own start keeps the label from repeating in later paragraphs the span covers.
        if (!first || start != ((Spanned) text).getSpanStart(this)) {
            return;
        }
        String str = this.label;
        float labelWidth = paint.measureText(str);
        int margin = this.indent;
        // The value given to l is indent minus label width minus a quarter of indent. For example,
        // indent 40 and width 12 give 40 - 12 - 10 = 18, which is multiplied by dir and added to
        // x.
        canvas.drawText(str, l0.a_2.l(margin - labelWidth - (margin * 0.25f), 0.0f) * dir + x, baseline, paint);
    }

    @Override // android.text.style.LeadingMarginSpan
    public final int getLeadingMargin(boolean first) {
        return this.indent;
    }
}
