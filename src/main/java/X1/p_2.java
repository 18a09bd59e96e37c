package X1;

// kotlin.collections.CollectionsKt (CollectionsKt__IterablesKt part)
public final class p_2 {
    public static int u0(Iterable iterable, int fallback) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, fallback); }
}
