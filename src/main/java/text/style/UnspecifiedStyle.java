/*
 * A singleton foreground style meaning nothing is set. It has the unspecified color, no brush and
 * NaN alpha.
 */
package text.style;

import graphics.Color;
import graphics.ServerFlow;

public final class UnspecifiedStyle implements TextForegroundStyle {

    public static final UnspecifiedStyle INSTANCE = new UnspecifiedStyle();

    @Override
    public final long getColor() {
        int stable = Color.stable;
        return Color.Unspecified;
    }

    @Override
    public final ServerFlow getBrush() {
        return null;
    }

    @Override
    public final float getAlpha() {
        // NaN marks the alpha as absent rather than as any real opacity.
        return Float.NaN;
    }
}
