/*
 * Static shortcuts into Kotlin's list helpers.
 */
package X1;

// kotlin.collections.CollectionsKt (__CollectionsKt part)
public final class o_2 {
    /**
     * An empty collection gives 0..-1, a range with no values.
     */
    public static kotlin.ranges.IntRange o0(java.util.Collection collection) { return kotlin.collections.CollectionsKt.getIndices(collection); }
    /**
     * size - 1, so -1 for an empty list.
     */
    public static int p0(java.util.List list) { return kotlin.collections.CollectionsKt.getLastIndex(list); }
    public static java.util.List q0(Object[] elements) { return kotlin.collections.CollectionsKt.listOf(elements); }
    /**
     * Always throws ArithmeticException.
     */
    public static void t0() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }
}
