/*
 * Kotlin's collectionSizeOrDefault: a Collection's size, or defaultSize for any other Iterable.
 */
package X1;

// kotlin.collections.CollectionsKt (__IterablesKt part)
public final class p_2 {
    public static int u0(Iterable iterable, int defaultSize) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }
}
