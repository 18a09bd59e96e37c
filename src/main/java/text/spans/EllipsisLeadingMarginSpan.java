/*
 * Reserves no leading margin. When drawing, it translates the canvas horizontally by the ellipsis
 * offsets of the layout's last line when that line is ellipsized.
 */
package text.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import app.launcher.LauncherScreens;
import runtime.Intrinsics;
import styles.ActionSet;
import styles.TextSpans;

public final class EllipsisLeadingMarginSpan implements LeadingMarginSpan {
    @Override
    public int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (layout == null || p == null) return;
        int line = layout.getLineForOffset(start);
        // Only the layout's final line is handled, and only when it has ellipsized characters. The
        // shift is the sum of the left and right offsets from LauncherScreens, and the translation
        // is not undone before return.
        if (line != layout.getLineCount() - 1) return;
        ActionSet actions = TextSpans.INSTANCE;
        if (layout.getEllipsisCount(line) <= 0) return;
        float leftMargin = LauncherScreens.getEllipsisLeftOffset(layout, line, p);
        float rightMargin = LauncherScreens.getEllipsisRightOffset(layout, line, p);
        float dx = leftMargin + rightMargin;
        if (dx == 0f) return;
        Intrinsics.checkNotNull(canvas);
        canvas.translate(dx, 0f);
    }
}
