/*
 * Font-scale converter that treats sp and dp as strictly proportional, dividing by the font scale
 * in one direction and multiplying in the other, with value equality based on that scale.
 */
package ui.density;

import K0.FontScaleConverter;
import app.loader.PathUtils;

public final class LinearFontScaleConverter implements FontScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public final float convertDpToSp(float value) {
        // For example, at scale 1.5, 18 dp becomes 12 sp, and convertSpToDp turns 12 back into 18;
        // a scale of 0 yields infinity or NaN.
        return value / this.fontScale;
    }

    @Override
    public final float convertSpToDp(float value) {
        return this.fontScale * value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearFontScaleConverter)) {
            return false;
        }
        if (Float.compare(this.fontScale, ((LinearFontScaleConverter) obj).fontScale) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.fontScale);
    }

    @Override
    public final String toString() {
        return PathUtils.appendFloat(new StringBuilder("LinearFontScaleConverter(fontScale="), this.fontScale, ')');
    }
}
