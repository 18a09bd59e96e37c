package app.catalog.ui;

// kotlin.collections.CollectionsKt (__CollectionsKt part: lastIndex, throwIndexOverflow)
public final class ArrayUtils {
    public static int lastIndex(java.util.List list) { return kotlin.collections.CollectionsKt.getLastIndex(list); }
    public static void throwIndexOverflow() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }
}
