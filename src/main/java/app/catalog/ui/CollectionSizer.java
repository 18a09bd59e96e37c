/*
 * Forwards Kotlin's collectionSizeOrDefault: a Collection's own size, or defaultSize for any other
 * Iterable.
 */
package app.catalog.ui;

// kotlin.collections.CollectionsKt (__IterablesKt part: collectionSizeOrDefault)
public final class CollectionSizer {
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }
}
