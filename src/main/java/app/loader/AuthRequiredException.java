package app.loader;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener; kind 10 pads the setup screen by the system bars and the keyboard, since
 * the activity draws edge to edge.
 */
public final class AuthRequiredException implements OnApplyWindowInsetsListener {
    public final int kind;

    public AuthRequiredException(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // 7 is statusBars | navigationBars | captionBar, 8 is ime.
        Insets bars = insets.getInsets(7);
        view.setPadding(bars.left, bars.top, bars.right, Math.max(bars.bottom, insets.getInsets(8).bottom));
        return insets;
    }
}
