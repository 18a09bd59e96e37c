/*
 * Packed text-unit encoding: the low 32 bits hold the float value, and bits 32 to 39 index the
 * type table, where index 0 is unspecified, 1 is sp and 2 is em. The static helpers work on raw
 * longs, while instances only wrap one for equality, hashing and printing.
 */
package ui.density;

import app.launcher.ui.LauncherComposables;

public final class TextUnit {
    public static final long Unspecified;
    public static final TextUnitType[] types;
    public final long value;

    static {
        TextUnitType[] allTypes = {new TextUnitType(0), new TextUnitType(4294967296L), new TextUnitType(8589934592L)};
        types = allTypes;
        Unspecified = LauncherComposables.packFloatBits(0, Float.NaN);
    }

    public TextUnit(long value) {
        this.value = value;
    }

    public static final boolean isEqual(long packed, long other) {
        return packed == other;
    }

    public static final long getType(long packed) {
        // Each stored type value is its index shifted left by 32; for example, index 1 gives
        // 4294967296L. An index byte above 2 throws ArrayIndexOutOfBoundsException.
        return types[(int) ((packed & 1095216660480L) >>> 32)].value;
    }

    public static final float getValue(long packed) {
        return Float.intBitsToFloat((int) (4294967295L & packed));
    }

    public static String format(long packed) {
        long type = getType(packed);
        if (TextUnitType.isEqual(type, 0L)) {
            return "Unspecified";
        }
        if (TextUnitType.isEqual(type, 4294967296L)) {
            // For example, type index 1 with the value 14f prints as 14.0.sp.
            return getValue(packed) + ".sp";
        } else if (TextUnitType.isEqual(type, 8589934592L)) {
            return getValue(packed) + ".em";
        } else {
            return "Invalid";
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TextUnit) {
            return this.value == ((TextUnit) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return format(this.value);
    }
}
