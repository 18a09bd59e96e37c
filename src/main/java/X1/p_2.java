package X1;

// Stands for kotlin.collections.CollectionsKt (CollectionsKt__IterablesKt).
public final class p_2 {
    public static int u0(Iterable items, int fallback) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback); }
}
