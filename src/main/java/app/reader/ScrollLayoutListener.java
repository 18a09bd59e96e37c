/*
 * One-shot layout listener. On the first global layout it unregisters itself from the scroll
 * view's ViewTreeObserver. It then posts a ScrollRunnable of kind 1 for the PageScroller onto the
 * text view, so the scroll step runs after that layout pass.
 */
package app.reader;

import android.view.View;
import android.view.ViewTreeObserver;

import com.garsavia.launcher.reader.ReaderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    public final ReaderActivity activity;

    public final PageScroller owner;

    public ScrollLayoutListener(ReaderActivity readerActivity, PageScroller pageScroller) {
        this.activity    = readerActivity;
        this.owner = pageScroller;
    }

    @Override
    public final void onGlobalLayout() {
        ReaderActivity activity = this.activity;
        View scrollView = activity.scrollView;
        if (scrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scroll");
            throw null;
        }
        // Unregistering first stops later layout passes from posting the runnable again.
        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
        View textView = activity.textView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("text");
            throw null;
        }
        // Posting instead of running directly delays the scroll until the current layout callback
        // has returned.
        textView.post((Runnable)new ScrollRunnable(owner, 1));
    }
}
