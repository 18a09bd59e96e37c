/*
 * Clamps an int into a closed range.
 */
package ranges;

// kotlin.ranges.RangesKt
public final class RangeUtils {
    /**
     * For example, (12, 0, 10) gives 10. The call throws if minimum exceeds maximum.
     */
    public static int coerceIn(int value, int minimum, int maximum) { return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum); }
}
