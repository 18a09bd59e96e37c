/*
 * Prefix, suffix, int-parsing and replace calls over Kotlin's string functions.
 */
package s2;

// kotlin.text.StringsKt (__StringsJVMKt part)
public final class q_2 {
    public static boolean G(String text, String suffix, boolean ignoreCase) { return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase); }
    public static boolean L(String text, String prefix, boolean ignoreCase) { return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase); }
    /**
     * Returns null for text that is not a number or does not fit in an int, such as "2147483648".
     */
    public static Integer M(String text) { return kotlin.text.StringsKt.toIntOrNull(text); }
    /**
     * Replaces every occurrence and matches case exactly.
     */
    public static String K(String text, String oldValue, String newValue) { return kotlin.text.StringsKt.replace(text, oldValue, newValue, false); }
}
