/*
 * A foreground style made of a brush plus an opacity. It reports no solid color and hands back the
 * brush. It compares, hashes and prints by both fields.
 */
package text.style;

import graphics.Brush;
import graphics.Color;
import graphics.ServerFlow;

import app.loader.PathUtils;

import jvm.Intrinsics;

public final class BrushStyle implements TextForegroundStyle {

    public final Brush value;
    public final float alpha;

    public BrushStyle(Brush value, float alpha) {
        this.value = value;
        this.alpha = alpha;
    }

    @Override
    public final long getColor() {
        int stable = Color.stable;
        // A brush has no single color, so this always returns the unspecified sentinel, whatever
        // brush is held.
        return Color.Unspecified;
    }

    @Override
    public final ServerFlow getBrush() {
        return this.value;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrushStyle)) {
            return false;
        }
        BrushStyle brushStyle = (BrushStyle) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which == does
        // not.
        return Intrinsics.areEqual(this.value, brushStyle.value) && Float.compare(brushStyle.alpha, this.alpha) == 0;
    }

    @Override
    public final int hashCode() {
        // The brush hash times 31, plus the alpha hash. This dereferences value, so a style built
        // with a null brush throws here.
        return Float.hashCode(this.alpha) + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return PathUtils.appendFloatEnd(new StringBuilder("BrushStyle(value=").append(this.value).append(", alpha="), this.alpha, ')');
    }
}
