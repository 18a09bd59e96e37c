/*
 * Static shortcuts into Kotlin's array helpers.
 */
package X1;

// kotlin.collections.ArraysKt (R8 short names)
public final class l_2 {
    public static java.util.List g0(Object[] items) { return kotlin.collections.ArraysKt.filterNotNull(items); }
    /**
     * mask is ignored and a null prefix or postfix becomes empty; limit -1 means no truncation.
     * Bytes {1, 2} with separator "," and no transform give "1,2".
     */
    public static String i0(byte[] bytes, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) { return kotlin.collections.ArraysKt.joinToString(bytes, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform); }
    public static java.util.List l0(Object[] elements) { return kotlin.collections.ArraysKt.toList(elements); }
    /**
     * Throws NoSuchElementException for an empty array.
     */
    public static int j0(int[] array) { return kotlin.collections.ArraysKt.last(array); }
    /**
     * Copies source from index 0 up to endIndex into destination at destinationOffset and returns
     * destination; mask is ignored.
     */
    public static Object[] c0(Object[] source, Object[] destination, int destinationOffset, int endIndex, int mask) { return kotlin.collections.ArraysKt.copyInto(source, destination, destinationOffset, 0, endIndex); }
    public static Object[] a0(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) { return kotlin.collections.ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex); }
}
