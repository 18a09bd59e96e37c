/*
 * Exposes Kotlin's setOf to Java: an element array becomes a read-only Set.
 */
package app.catalog.ui;

// kotlin.collections.SetsKt
public final class SetUtils {
    public static java.util.Set setOf(Object[] elements) { return kotlin.collections.SetsKt.setOf(elements); }
}
