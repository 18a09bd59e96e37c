package collections;

// kotlin.collections.CollectionsKt under a spelled-out holder: plus(collection, elements) as an ArrayList.
public final class Lists {
    public static java.util.ArrayList plus(java.util.Collection first, Iterable second) { return new java.util.ArrayList(kotlin.collections.CollectionsKt.plus(first, second)); }
}
