/*
 * Seek bar listener that writes progress into the page state only for changes the user makes.
 * Progress set by code is ignored, so moving the bar from the state does not write the same value
 * back.
 */
package app.reader;

import android.widget.SeekBar;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final E.j0_2 pageState;

    public SeekBarListener(E.j0_2 mutableState) {
        this.pageState = mutableState;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        k2.h_2.e(seekBar, "bar");
        if (fromUser) {
            pageState.h(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Starting and stopping a drag only check that the bar is not null.
        k2.h_2.e(seekBar, "bar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        k2.h_2.e(seekBar, "bar");
    }
}
