/*
 * Forwards two Kotlin array helpers for Java callers.
 */
package app.catalog.ui;

// kotlin.collections.ArraysKt.joinToString for byte arrays (R8's reduced form)
public final class ByteArrayFormatter {
    /**
     * All six arguments, mask included, pass through unchanged.
     */
    public static String formatBytes(byte[] bytes, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) { return X1.l_2.i0(bytes, separator, prefix, postfix, transform, mask); }
    /**
     * Null elements are dropped and the rest keep their order, so an all-null array gives an empty
     * list.
     */
    public static java.util.List listOfNotNull(Object[] elements) { return kotlin.collections.ArraysKt.filterNotNull(elements); }
}
