/*
 * Reacts to layout changes of the view it is attached to. A change in height refreshes the spacer,
 * and once a book is loaded it also scrolls back to a saved character offset, so the same text
 * stays in view.
 */
package app.reader;

import android.view.View;

import app.home.StartupDefaults;

import com.garsavia.launcher.reader.ReaderActivity;

public final class ReaderLayoutListener implements View.OnLayoutChangeListener {
    public final ReaderActivity activity;

    public ReaderLayoutListener(ReaderActivity readerActivity) {
        this.activity = readerActivity;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only the height is compared, so a change in width alone triggers nothing.
        int i9 = bottom - top;
        int i10 = oldBottom - oldTop;
        ReaderActivity readerActivity = this.activity;
        if (i9 != i10) {
            int[] iArr = ReaderActivity.orientationValues;
            this.activity.updateSpacer();
        }
        // when the height changes after loading, keep the reading position
        if (readerActivity.bookLoaded && i9 != i10) {
            Integer num = this.activity.pendingOffset;
            // An offset that is still pending is kept. Only when none is pending is the current
            // top character offset read and saved.
            readerActivity.pendingOffset = num != null ? num : Integer.valueOf(this.activity.getTopCharOffset());
            this.activity.scrollToLine(this.activity.pendingOffset.intValue(), new StartupDefaults(6));
        }
    }
}
