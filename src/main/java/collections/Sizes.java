package collections;

// kotlin.collections.CollectionsKt under a spelled-out holder: sizeOrDefault is collectionSizeOrDefault.
public final class Sizes {
    public static int sizeOrDefault(Iterable items, int fallback) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback); }
}
