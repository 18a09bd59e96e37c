package ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

/**
 * Window insets listener chosen by kind. Kind 13 (the reader's root) pads the view by the display
 * cutout, so text never sits under a notch while the system bars are hidden.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
        view.setPadding(cutout.left, cutout.top, cutout.right, cutout.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
