/*
 * Holds Kotlin's shared read-only empty list.
 */
package X1;

// kotlin.collections.EmptyList
public final class v_2 {
    public static final java.util.List d = kotlin.collections.CollectionsKt.emptyList();
}
