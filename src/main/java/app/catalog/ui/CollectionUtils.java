/*
 * Java-facing forwards to Kotlin list helpers; all except joinToString pass their arguments
 * straight through.
 */
package app.catalog.ui;

// kotlin.collections.CollectionsKt (___CollectionsKt part: last, lastOrNull, getOrNull)
public final class CollectionUtils {
    /**
     * The index comes first here. An index outside 0 to size-1, negative ones included, returns
     * null.
     */
    public static Object getOrNull(int index, java.util.List list) { return kotlin.collections.CollectionsKt.getOrNull(list, index); }
    /**
     * last throws NoSuchElementException on an empty list, where lastOrNull and firstOrNull return
     * null.
     */
    public static Object last(java.util.List list) { return kotlin.collections.CollectionsKt.last(list); }
    public static Object lastOrNull(java.util.List list) { return kotlin.collections.CollectionsKt.lastOrNull(list); }
    public static Object firstOrNull(java.util.List list) { return kotlin.collections.CollectionsKt.firstOrNull(list); }
    /**
     * A null prefix or postfix becomes empty and a null truncated becomes "...". The limit -1
     * means nothing is cut, and no transform is applied, so [a, b] with ", " gives "a, b".
     */
    public static String joinToString(java.util.List list, String separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, int defaults) { return kotlin.collections.CollectionsKt.joinToString(list, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, truncated == null ? "..." : truncated, null); }
    public static java.util.List toList(java.util.List list) { return kotlin.collections.CollectionsKt.toList(list); }
    /**
     * Returns a new list holding list's elements followed by those of elements.
     */
    public static java.util.List plus(java.util.Collection list, Iterable elements) { return kotlin.collections.CollectionsKt.plus(list, elements); }
}
