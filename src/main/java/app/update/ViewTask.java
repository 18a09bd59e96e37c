/*
 * Runnable that performs a small action on a view, chosen by kind. Kinds 0 and 1 paint the
 * background with -1, the ARGB int for opaque white, and any other kind asks the input method
 * manager to show the soft keyboard for the view.
 */
package app.update;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewTask implements Runnable {
    public final int kind;
    public final View view;

    public ViewTask(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.view.setBackgroundColor(-1);
                return;
            case 1:
                this.view.setBackgroundColor(-1);
                return;
            default:
                View view = this.view;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
        }
    }
}
