/*
 * Key listener mapping four keys to a page step. KEYCODE_VOLUME_UP (24) and KEYCODE_PAGE_UP (92)
 * give -1, KEYCODE_VOLUME_DOWN (25) and KEYCODE_PAGE_DOWN (93) give +1, and every other key gives
 * 0.
 */
package app.reader;

import android.view.KeyEvent;
import android.view.View;

/** Moves the page state by one step on volume and page keys, clamped to 0..100. */
public final class VolumeKeyListener implements View.OnKeyListener {
    public final E.j0_2 pageState;

    public VolumeKeyListener(E.j0_2 mutableState) {
        this.pageState = mutableState;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int step;
        if (keyCode != 24) {
            if (keyCode != 25) {
                if (keyCode == 92) {
                    step = -1;
                } else if (keyCode != 93) {
                    step = 0;
                } else {
                    step = 1;
                }
            } else {
                step = 1;
            }
        } else {
            step = -1;
        }
        if (step == 0) {
            // Returning false for unmapped keys lets other handlers receive them.
            return false;
        }
        // Only ACTION_DOWN (0) changes the state, but the matching up event still returns true and
        // is consumed. For example, at 100 a +1 step passes 101 with bounds 0 and 100 to l0.a_2.p.
        if (keyEvent.getAction() == 0) {
            E.j0_2 mutableState = pageState;
            int clamped = l0.a_2.p(mutableState.g() + step, 0, 100);
            mutableState.h(clamped);
        }
        return true;
    }
}
