/*
 * Value holder for one rendered chapter: the styled text, an optional TextPositionIndex, an ids
 * map and a set of page breaks. Equality, hash and toString cover all four fields in that order.
 */
package app.reader;

import android.text.SpannableStringBuilder;

import java.util.Map;
import java.util.Set;

import k2.h_2;

public final class RenderedChapter {
    /**
     * text and pageBreaks are dereferenced directly in equals and hashCode, so both must be
     * non-null.
     */
    public final SpannableStringBuilder text;
    /**
     * May be null; hashCode counts a null index as 0.
     */
    public final TextPositionIndex positions;
    public final Map ids;
    public final Set pageBreaks;

    public RenderedChapter(SpannableStringBuilder text, TextPositionIndex positions, Map ids, Set pageBreaks) {
        h_2.e(ids, "ids");
        this.text = text;
        this.positions = positions;
        this.ids = ids;
        this.pageBreaks = pageBreaks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenderedChapter)) {
            return false;
        }
        RenderedChapter other = (RenderedChapter) obj;
        if (!this.text.equals(other.text)) {
            return false;
        }
        if (!h_2.a(this.positions, other.positions)) {
            return false;
        }
        if (!h_2.a(this.ids, other.ids)) {
            return false;
        }
        if (!this.pageBreaks.equals(other.pageBreaks)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added after multiplying the running total by 31, e.g. a text hash
        // of 5, null positions, an ids hash of 2 and a breaks hash of 1 give ((5·31 + 0)·31 +
        // 2)·31 + 1 = 149018.
        int result = this.text.hashCode();
        result *= 31;
        TextPositionIndex positions = this.positions;
        result += (positions == null ? 0 : positions.hashCode());
        result *= 31;
        result += this.ids.hashCode();
        result *= 31;
        result += this.pageBreaks.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Rendered(text=" + this.text + ", positions=" + this.positions + ", ids=" + this.ids + ", pageBreaks=" + this.pageBreaks + ")";
    }
}
