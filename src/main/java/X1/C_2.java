/*
 * Kotlin set helpers.
 */
package X1;

// kotlin.collections.SetsKt
public final class C_2 {
    /**
     * The result keeps set's order, then appends the new elements; duplicates are dropped.
     */
    public static java.util.LinkedHashSet k0(java.util.Set set, Iterable elements) { return (java.util.LinkedHashSet) kotlin.collections.SetsKt.plus(set, elements); }
    public static java.util.Set l0(Object[] elements) { return kotlin.collections.SetsKt.setOf(elements); }
}
