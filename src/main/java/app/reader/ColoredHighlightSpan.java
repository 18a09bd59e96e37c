/*
 * A background-color span that paints a highlight in the given color.
 */
package app.reader;

import android.text.style.BackgroundColorSpan;

public final class ColoredHighlightSpan extends BackgroundColorSpan {
    public ColoredHighlightSpan(int i8) {
        super(i8);
    }
}
