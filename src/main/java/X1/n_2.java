package X1;

// kotlin.collections.CollectionsKt (___CollectionsKt part)
public final class n_2 {
    public static java.util.List M0(java.util.Collection collection, Iterable elements) { return kotlin.collections.CollectionsKt.plus(collection, elements); }
    public static java.util.List P0(Iterable iterable, java.util.Comparator comparator) { return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator); }
}
