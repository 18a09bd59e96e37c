package X1;

// kotlin.collections.CollectionsKt (__CollectionsKt part)
public final class o_2 {
    public static kotlin.ranges.IntRange o0(java.util.Collection collection) { return kotlin.collections.CollectionsKt.getIndices(collection); }
}
