/*
 * An immutable pair of horizontal scale and skew applied to text. It is compared, hashed and
 * printed field by field, with scaleX first.
 */
package text.style;

import app.loader.PathUtils;

public final class TextGeometricTransform {

    /**
     * Scale 1 and skew 0 leave glyphs unchanged, so this constant is the identity transform.
     */
    public static final TextGeometricTransform None = new TextGeometricTransform(1.0f, 0.0f);
    public final float scaleX;
    public final float skewX;

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextGeometricTransform)) {
            return false;
        }
        TextGeometricTransform textGeometricTransform = (TextGeometricTransform) other;
        // Plain == on floats means 0.0 and -0.0 match, while a NaN field never matches, not even
        // itself.
        return this.scaleX == textGeometricTransform.scaleX && this.skewX == textGeometricTransform.skewX;
    }

    @Override
    public final int hashCode() {
        // The scaleX hash times 31, plus the skewX hash, following the same field order equals
        // uses.
        return Float.hashCode(this.skewX) + (Float.hashCode(this.scaleX) * 31);
    }

    @Override
    public final String toString() {
        return PathUtils.appendFloatEnd(new StringBuilder("TextGeometricTransform(scaleX=").append(this.scaleX).append(", skewX="), this.skewX, ')');
    }
}
