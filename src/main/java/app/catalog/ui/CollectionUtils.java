package app.catalog.ui;

// kotlin.collections.CollectionsKt (___CollectionsKt part: last, lastOrNull, getOrNull)
public final class CollectionUtils {
    public static Object getOrNull(int index, java.util.List list) { return kotlin.collections.CollectionsKt.getOrNull(list, index); }
    public static Object last(java.util.List list) { return kotlin.collections.CollectionsKt.last(list); }
    public static Object lastOrNull(java.util.List list) { return kotlin.collections.CollectionsKt.lastOrNull(list); }
}
