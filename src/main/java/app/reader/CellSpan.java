/*
 * Draws one table row in place of a span of text. Each cell is an IntRange into the spanned text
 * and is laid out as its own StaticLayout at the column width that the shared ColumnSizer assigns.
 * getSize and draw both go through getLayouts, which builds the layouts once and reuses them while
 * the paint's text size stays the same. getSize makes the line as tall as the tallest cell plus
 * padding and as wide as the sizer's availableWidth; draw then paints the row's rules and each
 * cell's text at those column offsets.
 */
package app.reader;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class CellSpan extends ReplacementSpan implements MarkerSpan {

    /**
     * Inclusive character ranges of the cells, in column order; getLayouts reads each one as first
     * through last.
     */
    public final ArrayList cells;

    public float cachedTextSize;

    /**
     * Layout cache for getLayouts, valid only while cachedTextSize equals the paint's text size,
     * so a different text with the same size still gets the old layouts.
     */
    public ArrayList layouts;

    public final ColumnSizer columns;

    public CellSpan(ColumnSizer sizer, ArrayList cells) {
        k2.h_2.e(cells, "cells");
        this.columns = sizer;
        this.cells = cells;
    }

    public final List getLayouts(Paint paint, CharSequence charSequence) {
        if (this.layouts != null && this.cachedTextSize == paint.getTextSize()) {
            ArrayList cached = this.layouts;
            k2.h_2.b(cached);
            return cached;
        }
        TextPaint sizer = new TextPaint(paint);
        // Widths come from the ColumnSizer, which returns its first result on every later call.
        int[] collection = this.columns.computeWidths(sizer, charSequence);
        ArrayList collection3 = this.cells;
        ArrayList list = new ArrayList(
                X1.p_2.u0(collection3, 10));
        int index = 0;
        for (Object item : collection3) {
            int next = index + 1;
            if (index < 0) {
                X1.o_2.t0();
                throw null;
            }
            kotlin.ranges.IntRange range = (kotlin.ranges.IntRange)item;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                    charSequence,
                    range.getFirst(), range.getLast() + 1
            );
            Object[] spans = spannableStringBuilder.getSpans(
                    0, spannableStringBuilder.length(),
                    CellSpan.class
            );
            k2.h_2.d(
                    spans, "getSpans(...)"
            );
            // The copied range also carries this row span; removing it keeps the cell's own layout
            // from calling this span's getSize and draw again.
            for (Object span : spans) {
                spannableStringBuilder.removeSpan(span);
            }
            int length2 = spannableStringBuilder.length();
            int cellWidth;
            if (index >= 0 && index < collection.length) {
                cellWidth = collection[index];
            } else {
                cellWidth = X1.l_2.j0(collection);
            }
            // Six pixels of padding on each side come off the column width, matching the 6 offset
            // in draw: a column of 140 gives a layout 128 wide, and the floor of 1 keeps the width
            // positive for very narrow columns.
            cellWidth = Math.max(cellWidth - 12, 1);
            StaticLayout layout = StaticLayout.Builder.obtain(
                    spannableStringBuilder, 0, length2, sizer, cellWidth
            ).build();
            list.add(layout);
            index = next;
        }
        this.layouts = list;
        this.cachedTextSize = paint.getTextSize();
        return list;
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int end, float x,
                           int top, int y, int bottom, Paint paint) {
        k2.h_2.e(canvas, "canvas");
        k2.h_2.e(charSequence, "text");
        k2.h_2.e(paint, "paint");
        TextPaint textPaint = new TextPaint(paint);
        ColumnSizer sizer = this.columns;
        final int[] ruleColor = sizer.computeWidths(textPaint, charSequence);
        Paint linePaint = new Paint(paint);
        linePaint.setStyle(Paint.Style.FILL);
        // Rules use the text paint's colour at alpha 140 out of 255.
        linePaint.setAlpha(140);
        float rowWidth = sizer.availableWidth;
        canvas.drawRect(x, (float)top, x + rowWidth, (float)top + 1.0f, linePaint);
        canvas.drawRect(x, (float)bottom - 1.0f, x + rowWidth, (float)bottom, linePaint);
        Iterator iterator2 = getLayouts(paint, charSequence).iterator();
        float cx = x;
        int index = 0;
        while (iterator2.hasNext()) {
            Object item = iterator2.next();
            int next = index + 1;
            if (index < 0) {
                X1.o_2.t0();
                throw null;
            }
            StaticLayout layout = (StaticLayout)item;
            canvas.drawRect(cx, (float)top, cx + 1.0f, (float)bottom, linePaint);
            canvas.save();
            // Cell text starts 6 in from the cell's left rule and from the row's top, the padding
            // that getLayouts and getSize allow for.
            canvas.translate(6 + cx, 6.0f + (float)top);
            layout.draw(canvas);
            canvas.restore();
            // The next cell starts one full column width later, so each cell's left rule falls on
            // the column boundary.
            cx += (float)(index >= 0 && index < ruleColor.length
                    ? ruleColor[index]
                    : X1.l_2.j0(ruleColor));
            index = next;
        }
        // The closing rule sits at availableWidth, not at the summed column widths.
        canvas.drawRect(x + rowWidth - 1.0f, (float)top, x + rowWidth,
                (float)bottom, linePaint);
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2,
                             Paint.FontMetricsInt fontMetricsInt) {
        k2.h_2.e(paint, "paint");
        k2.h_2.e(charSequence, "text");
        Iterator iterator = getLayouts(paint, charSequence).iterator();
        if (!iterator.hasNext()) {
            // getSize throws when cells is empty.
            throw new NoSuchElementException();
        }
        int height = ((StaticLayout)iterator.next()).getHeight();
        while (iterator.hasNext()) {
            int nextHeight = ((StaticLayout)iterator.next()).getHeight();
            if (height < nextHeight) {
                height = nextHeight;
            }
        }
        // Adding 12 covers 6 of padding above and 6 below. Example: a tallest cell of 40 gives 52;
        // with a paint descent of 5 the ascent becomes -47, so the line spans 52.
        height += 12;
        if (fontMetricsInt != null) {
            int descent = paint.getFontMetricsInt().descent;
            fontMetricsInt.descent = descent;
            fontMetricsInt.bottom = descent;
            int ascent = -(height - descent);
            fontMetricsInt.top = ascent;
            fontMetricsInt.ascent = ascent;
        }
        return this.columns.availableWidth;
    }
}
