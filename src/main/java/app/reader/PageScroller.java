/*
 * Splits the text view's layout into pages, then either scrolls or pages to a character offset.
 * Offsets in the activity's pendingSet mark lines that must begin a page. The layout is walked
 * greedily, and a new page starts when the next line would overflow the visible height or is one
 * of those lines. The first line of each page is stored in the activity's lineStarts. In scroll
 * mode the two masks are hidden and the scroll view moves to the target line; in paged mode the
 * page holding that line is shown, and onDone runs after either.
 */
package app.reader;

import android.text.Layout;
import android.widget.TextView;

import com.garsavia.launcher.reader.ReaderActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

/**
 * Recomputes the first line of every page, then moves the view to the given character offset.
 */
public final class PageScroller implements j2.a_2 {
    public final ReaderActivity activity;
    /**
     * Target character offset; Integer.MAX_VALUE stands for the end of the text.
     */
    public final int position;
    /**
     * Runs after the view has moved, in either mode.
     */
    public final Function0 onDone;

    public PageScroller(ReaderActivity readerActivity, int i8, Function0 function0) {
        this.activity = readerActivity;
        this.position = i8;
        this.onDone = function0;
    }

    @Override
    public final Object c() {
        TextView textView = this.activity.textView;
        if (textView != null) {
            Layout layout = textView.getLayout();
            // The usable page height is the scroll view's height minus the text view's top and
            // bottom padding. When it is zero or negative, or there is no layout or no line, no
            // paging is done and lineStarts becomes empty.
            int height = this.activity.scrollView.getHeight() - this.activity.textView.getPaddingTop();
            int paddingBottom = height - this.activity.textView.getPaddingBottom();
            if (layout != null && paddingBottom > 0 && layout.getLineCount() != 0) {
                CharSequence text = this.activity.textView.getText();
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : (Iterable) this.activity.pendingSet) {
                    int intValue = ((Number) obj).intValue();
                    if (1 <= intValue && intValue < text.length()) {
                        arrayList2.add(obj);
                    }
                }
                ArrayList arrayList3 = new ArrayList(X1.p_2.u0(arrayList2, 10));
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    // Each kept offset is turned into the layout line that contains it.
                    arrayList3.add(Integer.valueOf(layout.getLineForOffset(((Number) it.next()).intValue())));
                }
                // lines that must always start a new page
                HashSet breakLines = new HashSet(X1.y_2.a0(X1.p_2.u0(arrayList3, 12)));
                X1.n_2.R0(arrayList3, breakLines);
                ArrayList arrayList4 = new ArrayList();
                int i8 = 0;
                while (i8 < layout.getLineCount()) {
                    arrayList4.add(Integer.valueOf(i8));
                    int i9 = i8 + 1;
                    while (true) {
                        if (i9 >= layout.getLineCount() || breakLines.contains(Integer.valueOf(i9)) || layout.getLineBottom(i9) - layout.getLineTop(i8) > paddingBottom) {
                            break;
                        }
                        i9++;
                    }
                    i8 = i9;
                }
                // lineStarts is ascending and begins with 0, which the backward search in paged
                // mode relies on.
                this.activity.lineStarts = X1.n_2.S0(arrayList4);
            } else {
                this.activity.lineStarts = new int[0];
            }
            // Scroll mode: the masks used for paging are hidden and a plain scroll position is
            // set.
            if (!this.activity.isPagedMode()) {
                this.activity.bottomMask.setVisibility(8);
                this.activity.topMask.setVisibility(8);
                TextView textView2 = this.activity.textView;
                if (textView2 != null) {
                    Layout layout1 = textView2.getLayout();
                    int height1;
                    // MAX_VALUE scrolls to the text view's full height, its bottom. Any other
                    // position maps to the top of its line plus the top padding, and without a
                    // layout the view scrolls to 0.
                    if (this.position == Integer.MAX_VALUE) {
                        height1 = textView2.getHeight();
                    } else if (layout1 != null) {
                        height1 = layout1.getLineTop(layout1.getLineForOffset(l0.a_2.p(this.position, 0, textView2.length()))) + textView2.getPaddingTop();
                    } else {
                        height1 = 0;
                    }
                    this.activity.scrollView.scrollTo(0, height1);
                    this.onDone.invoke();
                    return W1.o_2.a;
                }
                k2.h_2.h("text");
                throw null;
            }
            TextView textView3 = this.activity.textView;
            if (textView3 != null) {
                Layout layout2 = textView3.getLayout();
                k2.h_2.b(layout2);
                // The target line is the last layout line for MAX_VALUE, otherwise the line
                // holding the position.
                int lineCount = this.position == Integer.MAX_VALUE ? layout2.getLineCount() - 1 : layout2.getLineForOffset(l0.a_2.p(this.position, 0, this.activity.textView.length()));
                int[] iArr = this.activity.lineStarts;
                int length = iArr.length;
                int i13 = -1;
                // last page that starts at or before the target line
                for (int i14 = length - 1; i14 >= 0; i14--) {
                    if (iArr[i14] <= lineCount) {
                        i13 = i14;
                        break;
                    }
                }
                // When no page starts at or before the target, as with an empty lineStarts, page 0
                // is shown.
                this.activity.showPageLine(i13 >= 0 ? i13 : 0);
                this.onDone.invoke();
                return W1.o_2.a;
            }
            k2.h_2.h("text");
            throw null;
        }
        k2.h_2.h("text");
        throw null;
    }
}
