/*
 * Handles touch gestures for the reader. onDown always claims the event. A long press on a
 * highlighted clipping deletes that clipping, refreshes the selection bar and highlights, shows a
 * toast and syncs clippings. A single tap toggles the controls, hides them, or turns the page,
 * depending on where it lands and on the tap settings. Each path reads views from the
 * ReaderActivity and throws if a view it needs has not been set yet.
 */
package app.reader;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garsavia.launcher.reader.ReaderActivity;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import org.json.JSONObject;

public final class ReaderGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ReaderActivity activity;

    public ReaderGestureListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        ReaderActivity readerActivity = activity;
        // Long presses before the book has loaded do nothing.
        if (readerActivity.bookLoaded) {
            TextView textView = readerActivity.textView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("text");
                throw null;
            }
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            View scrollView    = readerActivity.scrollView;
            if (scrollView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scroll");
                throw null;
            }
            // Adding scrollY converts the on-screen y into the TextView's own coordinates; for
            // example, a press at y=100 with scrollY=2000 looks up the character at y=2100.
            int offsetForPosition = textView.getOffsetForPosition(x, y + scrollView.getScrollY());
            Iterator iterator = readerActivity.getChapterHighlights().iterator();
            Object match;
            IntRange range;
            int first;
            // Find the first highlight whose range contains the pressed offset
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
                range = (IntRange) ((Pair) match).getSecond();
                first = range.getFirst();
            } while (offsetForPosition > range.getLast() || first > offsetForPosition);

            Pair pair   = (Pair) match;
            if (pair != null) {
                JSONObject jsonObject = (JSONObject)pair.getFirst();
                // A matching highlight that has no JSON record is left alone.
                if (jsonObject == null) {
                    return;
                }
                ClippingStore clippings = readerActivity.getClippingsStore();
                String clippingId = jsonObject.optString("id");
                Intrinsics.checkNotNullExpressionValue(clippingId, "optString(...)");
                clippings.removeItem(clippingId);
                View textView2 = readerActivity.textView;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("text");
                    throw null;
                }
                // After removal, a SelectionBarUpdater of kind 0 is posted to the text view, then
                // highlights are reapplied, a toast is shown and clippings are synced with false.
                textView2.post(new SelectionBarUpdater(readerActivity, 0));
                readerActivity.applyHighlights();
                readerActivity.showToast("Clipping removed");
                readerActivity.syncClippings(false);
            }
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");

        float x = motionEvent.getX();
        ReaderActivity readerActivity = activity;
        View scrollView = readerActivity.scrollView;
        if (scrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scroll");
            throw null;
        }
        int width = scrollView.getWidth();
        float widthValue = width;
        // f is one third of the width; with a width of 900, f is 300, so the middle band covers x
        // from 300 up to, but not including, 600.
        float f = widthValue / 3.0f;
        boolean forward = false;
        // A middle tap toggles the controls only when tapGestureMode is 1; otherwise it falls
        // through to the same logic as a side tap.
        if (x >= f && x < widthValue - f && readerActivity.getSettings().getValue(ReaderSettings.tapGestureMode) == 1) {
            View view = readerActivity.controlsLayout;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controls");
                throw null;
            }
            // 0 is View.VISIBLE, so visible controls are hidden and hidden ones are shown.
            readerActivity.setControlsVisible(view.getVisibility() != 0);
        } else {
            View view2 = readerActivity.controlsLayout;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controls");
                throw null;
            }
            // While the controls are visible, a tap that is not a toggle only hides them and never
            // turns a page.
            if (view2.getVisibility() == 0) {
                readerActivity.setControlsVisible(false);
            } else if (readerActivity.getSettings().isEnabled(ReaderSettings.touchPageTurns)) {
                int nextGesture = readerActivity.getSettings().getValue(ReaderSettings.nextPageGesture);
                int prevGesture = readerActivity.getSettings().getValue(ReaderSettings.previousPageGesture);
                boolean nextEnabled = true;
                // A gesture setting counts as tap-driven only for values 0, 1 or 3; any other
                // value disables that direction.
                if (nextGesture != 0 && nextGesture != 1 && nextGesture != 3) {
                    nextEnabled = false;
                }
                boolean prevEnabled = true;
                if (prevGesture != 0 && prevGesture != 1 && prevGesture != 3) {
                    prevEnabled = false;
                }
                if (nextEnabled || prevEnabled) {
                    // If neither setting is 3, x >= width/3 goes forward and the left third goes
                    // back; if either is 3, x < 2*width/3 goes forward and the right third goes
                    // back. With width 900 and a mode of 3, x=500 goes forward and x=700 goes
                    // back.
                    if (nextGesture != 3 && prevGesture != 3 ? x >= f : x < (width * 2) / 3.0f) {
                        forward = true;
                    }
                    // A direction turns the page only if its own setting is enabled, so a forward
                    // tap with nextGesture disabled does nothing, even when the previous-page
                    // gesture is enabled.
                    if (forward && nextEnabled) {
                        readerActivity.turnPage(1);
                    } else if (!forward && prevEnabled) {
                        readerActivity.turnPage(-1);
                    }
                }
            }
        }
        // Every tap is reported as consumed, whether or not anything changed.
        return true;
    }
}
