/*
 * Static pass-throughs to the platform window-insets APIs: they build animation bounds and
 * animations, set insets on a builder, and provide an empty no-op. Each one forwards its arguments
 * unchanged.
 */
package transfer.hotspot;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsHelper {

    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets other) {
        return new WindowInsetsAnimation.Bounds(insets, other);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void noOp() {
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }
}
