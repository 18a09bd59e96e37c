/*
 * Runs a PageScroller's c method as a Runnable, so the paging can be posted to a view or handler.
 * Both mode values lead to the same call.
 */
package app.reader;

import com.garsavia.launcher.reader.ReaderActivity;

public final class ScrollRunnable implements Runnable {
    public final int mode;
    public final PageScroller scroller;

    public ScrollRunnable(PageScroller pageScroller, int i8) {
        this.mode = i8;
        this.scroller = pageScroller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                int[] iArr = ReaderActivity.orientationValues;
                this.scroller.c();
                return;
            default:
                this.scroller.c();
                return;
        }
    }
}
