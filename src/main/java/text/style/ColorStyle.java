/*
 * A foreground style holding one packed color long. The brush is always null, and alpha is read
 * back out of the color itself rather than stored.
 */
package text.style;

import graphics.Color;
import graphics.ServerFlow;

public final class ColorStyle implements TextForegroundStyle {
    public final long value;

    public ColorStyle(long value) {
        this.value = value;
        // The value 16 is refused, and the message points callers to the unspecified style. The
        // field is already assigned, but the throw means no instance is returned.
        if (value == 16) {
            throw new IllegalArgumentException("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public final long getColor() {
        return this.value;
    }

    @Override
    public final ServerFlow getBrush() {
        return null;
    }

    @Override
    public final float getAlpha() {
        // Alpha is derived from the packed color, so two styles with the same value always report
        // the same alpha.
        return Color.alphaOf(this.value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorStyle)) {
            return false;
        }
        ColorStyle colorStyle = (ColorStyle) other;
        return Color.colorEquals(this.value, colorStyle.value);
    }

    @Override
    public final int hashCode() {
        int stable = Color.stable;
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "ColorStyle(value=" + Color.colorToString(this.value) + ')';
    }
}
