/*
 * Converts between dp, pixels and packed sp text units using only two inputs: the density in
 * pixels per dp and the font scale. Pixel conversions scale linearly with density. Sp conversions
 * are linear below a font scale of 1.03; at or above it they use the nonlinear converter from
 * FontScaleConverterFactory when one exists. Packed sp values carry the type code 4294967296L,
 * which TextUnit maps to its sp type.
 */
package ui.density;

import K0.FontScaleConverter;
import K0.FontScaleConverterFactory;
import W.SizeUnpacker;
import app.launcher.ui.LauncherComposables;

public interface Density {
    default long packSp(float dp) {
        // Touches the factory before converting
        float[] table = FontScaleConverterFactory.a;
        // The negated test also sends a NaN font scale down the linear path; for example, at scale
        // 0.85, 17 dp packs as 20 sp.
        if (!(getFontScale() >= 1.03f)) {
            return LauncherComposables.packFloatBits(4294967296L, dp / getFontScale());
        }
        FontScaleConverter converter = FontScaleConverterFactory.forScale(getFontScale());
        return LauncherComposables.packFloatBits(4294967296L, converter != null ? converter.convertDpToSp(dp) : dp / getFontScale());
    }

    float getDensity();

    float getFontScale();

    default long toSize(long packed) {
        if (packed != 9205357640488583168L) {
            // The high 32 bits hold the first float and the low 32 bits the second, and each is
            // scaled by density; the sentinel value passes through unchanged.
            return LauncherComposables.packFloatPairRaw(toPx(Float.intBitsToFloat((int) (packed >> 32))), toPx(Float.intBitsToFloat((int) (packed & 4294967295L))));
        }
        return 9205357640488583168L;
    }

    default long toDpSize(long packed) {
        if (packed != 9205357640488583168L) {
            return LauncherComposables.packFloats(toDp(SizeUnpacker.unpackWidth(packed)), toDp(SizeUnpacker.unpackHeight(packed)));
        }
        return 9205357640488583168L;
    }

    default float pxToDp(int px) {
        return px / getDensity();
    }

    default float toPx(float dp) {
        return getDensity() * dp;
    }

    default float spToPx(long packed) {
        if (TextUnitType.isEqual(TextUnit.getType(packed), 4294967296L)) {
            return toPx(spToFontPx(packed));
        }
        throw new IllegalStateException("Only Sp can convert to Px");
    }

    default float spToFontPx(long packed) {
        if (!TextUnitType.isEqual(TextUnit.getType(packed), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        // Touches the factory before converting
        float[] table = FontScaleConverterFactory.a;
        if (!(getFontScale() >= 1.03f)) {
            // The linear case returns sp times font scale, which is a dp amount despite the
            // method's name; for example, 14 sp at scale 1.0 gives 14.
            return TextUnit.getValue(packed) * getFontScale();
        }
        FontScaleConverter converter = FontScaleConverterFactory.forScale(getFontScale());
        return converter == null ? TextUnit.getValue(packed) * getFontScale() : converter.convertSpToDp(TextUnit.getValue(packed));
    }

    default float toDp(float px) {
        return px / getDensity();
    }

    default int roundToPx(float dp) {
        float px = toPx(dp);
        // Both positive and negative infinity map to Integer.MAX_VALUE, while NaN rounds to 0
        // through Math.round.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    default long pxToSp(float px) {
        return packSp(toDp(px));
    }
}
