/*
 * Static one-line forwards to Kotlin's array and list helpers for Java callers; each passes its
 * argument through and returns Kotlin's result.
 */
package app.catalog.ui;

// Stands for kotlin.collections.ArraysKt.
public final class ArrayUtils {
    /**
     * asList gives a list backed by the array, while toList copies it.
     */
    public static java.util.List asList(Object[] array) { return kotlin.collections.ArraysKt.asList(array); }
    public static java.util.List toList(Object[] array) { return kotlin.collections.ArraysKt.toList(array); }
    /**
     * An empty list gives -1.
     */
    public static int lastIndex(java.util.List list) { return kotlin.collections.CollectionsKt.getLastIndex(list); }
    public static void throwIndexOverflow() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }
}
