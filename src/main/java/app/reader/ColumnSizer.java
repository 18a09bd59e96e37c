/*
 * Shares one set of column widths among the rows of a table so that every row's cells line up.
 * rows holds each row's cell ranges. The first computeWidths call measures them all against the
 * given text and paint, fits the result to availableWidth and caches it in widths. Later calls
 * return that array without measuring again, whatever text or paint they pass.
 */
package app.reader;

import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ColumnSizer {

    public final int availableWidth;

    /**
     * Each element is a list of inclusive IntRange cell ranges for one row; there must be at least
     * one row before computeWidths first runs, or that call throws NoSuchElementException.
     */
    public final ArrayList rows;

    public int[] widths;

    public ColumnSizer(int availableWidth) {
        this.availableWidth = availableWidth;
        this.rows = new ArrayList();
    }

    public final int[] computeWidths(TextPaint textPaint, CharSequence charSequence) {
        int[] widths;
        k2.h_2.e(charSequence, "text");
        widths = this.widths;
        if (widths == null) {
            Iterator rowIterator = this.rows.iterator();
            if (!rowIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            // The column count is the longest row's length, so shorter rows leave trailing columns
            // sized only from longer rows; if every row is empty the count is 0 and the integer
            // division below throws ArithmeticException.
            int count = ((List)rowIterator.next()).size();
            int col;
            while (rowIterator.hasNext()) {
                col = ((List)rowIterator.next()).size();
                if (count < col) {
                    count = col;
                }
            }
            float[] maxWidth = new float[count + 0];
            col = 0;
            ArrayList rows = this.rows;
            Iterator rowsIterator = rows.iterator();
            while (rowsIterator.hasNext()) {
                Iterator row = ((List)rowsIterator.next()).iterator();
                col = 0;
                while (row.hasNext()) {
                    int next = col + 1;
                    if (col < 0) {
                        X1.o_2.t0();
                        throw null;
                    }
                    kotlin.ranges.IntRange range = (kotlin.ranges.IntRange)row.next();
                    // Each column keeps its widest cell: the measured text plus 12 for padding.
                    maxWidth[col] = Math.max(maxWidth[col],
                            textPaint.measureText(charSequence, range.getFirst(),
                                    range.getLast() + 1) + 12.0f);
                    col = next;
                }
            }
            float sum = 0.0f;
            col = 0;
            while (col < count) {
                sum += maxWidth[col];
                col++;
            }
            float measured = l0.a_2.l(sum, 1.0f);
            // The width is divided by the column count in integer arithmetic first.
            float minWidth = this.availableWidth / count / 6.0f;
            ArrayList result1;
            // When everything fits, the spare width is shared equally: availableWidth 300, maxima
            // 80 and 100 and measured 180 give 140 and 160.
            if (measured <= (float)this.availableWidth) {
                result1 = new ArrayList(count);
                col = 0;
                while (col < count) {
                    result1.add(Float.valueOf(((float)this.availableWidth
                            - measured) / (float)count + maxWidth[col]));
                    col++;
                }
            } else {
                result1 = new ArrayList(count);
                col = 0;
                while (col < count) {
                    // Otherwise columns shrink in proportion, but not below minWidth:
                    // availableWidth 100, maxima 150 and 50 and measured 200 give 75 and 25, above
                    // the floor of 100 / 2 / 6 = 8.33.
                    result1.add(Float.valueOf(Math.max(minWidth,
                            maxWidth[col] / measured * (float)this.availableWidth)));
                    col++;
                }
            }
            float total = 0.0f;
            Iterator resultIterator = result1.iterator();
            while (resultIterator.hasNext()) {
                total += ((Number)resultIterator.next()).floatValue();
            }
            // Rescaling makes the floats add up to availableWidth even after the floor has widened
            // some columns; the int cast truncates, so the final widths can add up to a few pixels
            // less.
            float scale = (float)this.availableWidth / total;
            ArrayList result2 = new ArrayList(X1.p_2.u0(result1, 10));
            resultIterator = result1.iterator();
            while (resultIterator.hasNext()) {
                result2.add(Integer.valueOf((int)(((Number)resultIterator.next()).floatValue() * scale)));
            }
            widths = X1.n_2.S0(result2);
            this.widths = widths;
        }
        return widths;
    }
}
