/*
 * Handles a click on a selection action. It reads the text view's selection, puts its ends in
 * order, bounds them to the text and clears the selection. When the range is not empty, it passes
 * start and end to the stored handler.
 */
package app.reader;

import android.view.View;
import android.widget.TextView;

import com.garsavia.launcher.reader.ReaderActivity;

import kotlin.jvm.functions.Function2;

public final class SelectionClickListener implements View.OnClickListener {
    public final ReaderActivity activity;
    public final Function2 selectionHandler;

    public SelectionClickListener(ReaderActivity readerActivity, Function2 function2) {
        this.activity = readerActivity;
        this.selectionHandler = function2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        TextView textView = this.activity.textView;
        if (textView != null) {
            // The ends are put in order because the selection start can come after the end when
            // text is selected backwards. A missing selection (-1) is raised to 0.
            int min = Math.min(textView.getSelectionStart(), this.activity.textView.getSelectionEnd());
            if (min < 0) {
                min = 0;
            }
            TextView textView2 = this.activity.textView;
            if (textView2 != null) {
                int max = Math.max(textView2.getSelectionStart(), this.activity.textView.getSelectionEnd());
                TextView textView3 = this.activity.textView;
                if (textView3 != null) {
                    int length = textView3.length();
                    // The end is capped at the text length.
                    if (max > length) {
                        max = length;
                    }
                    // The selection is cleared before the handler runs, whether or not anything
                    // was selected. A 0..0 selection is cleared and calls nothing.
                    this.activity.clearSelection();
                    // Only a range with start < end reaches the handler.
                    if (max > min) {
                        this.selectionHandler.invoke(Integer.valueOf(min), Integer.valueOf(max));
                        return;
                    }
                    return;
                }
                k2.h_2.h("text");
                throw null;
            }
            k2.h_2.h("text");
            throw null;
        }
        k2.h_2.h("text");
        throw null;
    }
}
