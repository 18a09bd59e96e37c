/*
 * Static forwards to the kotlin.ranges clamps and the until range builder.
 */
package l0;

// kotlin.ranges.RangesKt
public final class a_2 {
    public static float l(float value, float minimum) { return kotlin.ranges.RangesKt.coerceAtLeast(value, minimum); }
    public static float m(float value, float maximum) { return kotlin.ranges.RangesKt.coerceAtMost(value, maximum); }
    /**
     * Example: o(12f, 0f, 10f) gives 10f and o(-3f, 0f, 10f) gives 0f. It throws
     * IllegalArgumentException when minimum exceeds maximum.
     */
    public static float o(float value, float minimum, float maximum) { return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum); }
    /**
     * B(2, 5) covers 2, 3 and 4; an endExclusive at or below start gives an empty range.
     */
    public static kotlin.ranges.IntRange B(int start, int endExclusive) { return kotlin.ranges.RangesKt.until(start, endExclusive); }
    public static int p(int value, int minimum, int maximum) { return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum); }
    /**
     * Same clamp as l and o, under the library names.
     */
    public static float coerceAtLeast(float value, float minimum) { return kotlin.ranges.RangesKt.coerceAtLeast(value, minimum); }
    public static float coerceIn(float value, float minimum, float maximum) { return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum); }
    /**
     * Works for any Comparable; a null minimum or maximum leaves that side unbounded.
     */
    public static Comparable r(Comparable value, Comparable minimum, Comparable maximum) { return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum); }
}
