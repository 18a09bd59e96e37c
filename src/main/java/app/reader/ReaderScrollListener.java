/*
 * Refreshes the reader's status bar on each scroll change of the view it listens to. The scroll
 * coordinates themselves are ignored.
 */
package app.reader;

import android.view.View;

import com.garsavia.launcher.reader.ReaderActivity;

public final class ReaderScrollListener implements View.OnScrollChangeListener {
    public final ReaderActivity activity;

    public ReaderScrollListener(ReaderActivity readerActivity) {
        this.activity = readerActivity;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int[] iArr = ReaderActivity.orientationValues;
        this.activity.updateStatusBar();
    }
}
