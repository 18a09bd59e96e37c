/*
 * A scroll view that reads reader gestures before normal scrolling. When a finger goes down, it
 * records where, and whether the view was already at its top or bottom. On release it sorts the
 * movement into a horizontal swipe, an upward swipe from the lower edge, or, in immersive mode, a
 * vertical swipe at a scroll limit, and turns pages or shows the controls to match. Gestures are
 * not handled while the text has a selection. Outside immersive mode it consumes touches without
 * scrolling and ignores child requests. After each release or cancel it posts a selection bar
 * update.
 */
package app.reader;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garsavia.launcher.reader.ReaderActivity;

public final class ReaderScrollView extends ScrollView {
    public final ReaderActivity activity;
    /**
     * Set at finger-down to true when the view cannot scroll further down, so it sits at the
     * bottom; canScrollUp is true when it sits at the top.
     */
    public boolean canScrollDown;
    public boolean canScrollUp;
    /**
     * Whether the text had a selection when the current gesture began. While true, swipe handling
     * is skipped for the whole gesture.
     */
    public boolean hasSelection;
    /**
     * Finger-down position, used on release to measure the swipe.
     */
    public float downX = 0.0f;
    public float downY = 0.0f;

    public ReaderScrollView(ReaderActivity readerActivity) {
        super(readerActivity);
        this.activity = readerActivity;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchTouchEvent(MotionEvent event) {
        k2.h_2.e(event, "event");
        // On ACTION_DOWN (0) the selection state is sampled once for the gesture. In immersive
        // mode the pending offset is dropped, so a later layout change reads the top offset afresh
        // instead of going back to an old one.
        if (event.getActionMasked() == 0) {
            TextView textView = this.activity.textView;
            if (textView == null) {
                k2.h_2.h("text");
                throw null;
            }
            this.hasSelection = textView.hasSelection();
            if (this.activity.immersive) {
                this.activity.pendingOffset = null;
            }
        }
        if (!this.hasSelection) {
            ((GestureDetector) this.activity.deferredView.getValue()).onTouchEvent(event);
            int actionMasked = event.getActionMasked();
            int i8 = -1;
            if (actionMasked != 0) {
                if (actionMasked == 1) {
                    TextView textView2 = this.activity.textView;
                    if (textView2 == null) {
                        k2.h_2.h("text");
                        throw null;
                    }
                    // A selection made during this gesture, such as by long press, also cancels
                    // swipe handling on release (1).
                    if (!textView2.hasSelection()) {
                        float x9 = event.getX() - this.downX;
                        float y4 = event.getY();
                        float f8 = this.downY;
                        float f9 = y4 - f8;
                        boolean z = this.canScrollUp;
                        boolean z8 = this.canScrollDown;
                        // The swipe threshold is 48 dp in pixels; at density 2.0 that is 96
                        // pixels.
                        float f10 = this.activity.getResources().getDisplayMetrics().density * 48.0f;
                        // horizontal swipe: left goes forward, right goes back
                        if (Math.abs(x9) > f10 && Math.abs(x9) > Math.abs(f9) * 1.5f) {
                            // Direction stays -1 for a rightward swipe and becomes 1 for a
                            // leftward one. Example: dx -120 and dy 60 at a 96-pixel threshold
                            // passes, since 120 > 96 and 120 > 60 × 1.5 = 90, giving direction 1.
                            if (x9 < 0.0f) {
                                i8 = 1;
                            }
                            if (this.activity.getSettings().getBoolean(ReaderSettings.touchPageTurns)) {
                                int gesture = this.activity.getSettings().getInt(i8 > 0 ? ReaderSettings.nextPageGesture : ReaderSettings.previousPageGesture);
                                // The page turns only when touch page turns are on and the gesture
                                // setting for that direction is 0 or 2.
                                if (gesture == 0 || gesture == 2) {
                                    this.activity.turnPage(i8);
                                }
                            }
                        } else if ((-f9) > f10 && Math.abs(f9) > Math.abs(x9) && this.activity.getSettings().getInt(ReaderSettings.swipeUpGesture) == 2 && f8 > this.activity.scrollView.getHeight() * 0.8f) {
                            this.activity.setControlsVisible(true);
                        } else {
                            ReaderActivity readerActivity = this.activity;
                            // In immersive mode, a vertical swipe begun with the view at a limit
                            // turns the page. Swiping up at the bottom goes forward; swiping down
                            // at the top goes back, but only after the first chapter.
                            if (readerActivity.immersive && (-f9) > f10 && z8) {
                                readerActivity.turnPage(1);
                            } else {
                                ReaderActivity readerActivity2 = this.activity;
                                if (readerActivity2.immersive && f9 > f10 && z && readerActivity2.chapterIndex > 0) {
                                    readerActivity2.turnPage(-1);
                                }
                            }
                        }
                    }
                }
            } else {
                // The start point and limits are read before ScrollView handles this event, so
                // they describe the view before the gesture moves it.
                this.downX = event.getX();
                this.downY = event.getY();
                this.canScrollUp = !canScrollVertically(-1);
                this.canScrollDown = !canScrollVertically(1);
            }
        }
        // Every event still reaches normal ScrollView handling after the gesture logic, so
        // scrolling and text selection keep working.
        boolean dispatchTouchEvent = super.dispatchTouchEvent(event);
        // On release (1) or cancel (3) the selection bar update is posted, so it runs after the
        // text view has handled the event.
        if (event.getActionMasked() == 1 || event.getActionMasked() == 3) {
            TextView textView3 = this.activity.textView;
            if (textView3 == null) {
                k2.h_2.h("text");
                throw null;
            }
            textView3.post(new SelectionBarUpdater(this.activity, 1));
        }
        return dispatchTouchEvent;
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        k2.h_2.e(event, "event");
        // Outside immersive mode nothing is intercepted, so touches go straight to the child text
        // view.
        if (!this.activity.immersive) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        k2.h_2.e(event, "event");
        // Returning true consumes the touch without ScrollView's handling, so dragging does not
        // scroll outside immersive mode.
        if (!this.activity.immersive) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override // android.view.ViewGroup, android.view.ViewParent
    public final boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        k2.h_2.e(child, "child");
        k2.h_2.e(rectangle, "rectangle");
        // Declining child rectangle requests outside immersive mode stops the text view from
        // scrolling this view on its own, such as when its cursor or selection moves.
        if (!this.activity.immersive) {
            return false;
        }
        return super.requestChildRectangleOnScreen(child, rectangle, immediate);
    }
}
