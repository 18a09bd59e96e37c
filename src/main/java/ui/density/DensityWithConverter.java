/*
 * Density whose sp conversions always go through the supplied converter, bypassing the 1.03
 * threshold and the factory lookup in the interface defaults. Pixel conversions still come from
 * the defaults, and pxToSp and spToPx reach the converter through the overridden packSp and
 * spToFontPx. The stored font scale takes part in equality and hashing but not in sp conversion.
 */
package ui.density;

import K0.FontScaleConverter;
import app.launcher.ui.LauncherComposables;
import app.loader.PathUtils;
import k2.Intrinsics;

public final class DensityWithConverter implements Density {
    public final FontScaleConverter converter;
    public final float density;
    public final float fontScale;

    public DensityWithConverter(float density, float fontScale, FontScaleConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public final long packSp(float dp) {
        // The converter must be non-null, since packSp, spToFontPx and hashCode all call it
        // directly.
        return LauncherComposables.packFloatBits(4294967296L, this.converter.convertDpToSp(dp));
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float spToFontPx(long packed) {
        // Only sp-typed values pass; em and unspecified values throw IllegalStateException.
        if (TextUnitType.isEqual(TextUnit.getType(packed), 4294967296L)) {
            return this.converter.convertSpToDp(TextUnit.getValue(packed));
        }
        throw new IllegalStateException("Only Sp can convert to Px");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityWithConverter)) {
            return false;
        }
        DensityWithConverter densityWithConverter = (DensityWithConverter) obj;
        // Converters are compared with their own equals, so two linear converters with the same
        // scale count as equal.
        if (Float.compare(this.density, densityWithConverter.density) != 0 || Float.compare(this.fontScale, densityWithConverter.fontScale) != 0 || !Intrinsics.areEqual(this.converter, densityWithConverter.converter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.converter.hashCode() + PathUtils.combineFloatHash(this.fontScale, Float.hashCode(this.density) * 31, 31);
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final String toString() {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ")";
    }
}
