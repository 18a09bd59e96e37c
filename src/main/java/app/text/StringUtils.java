/*
 * Static forwards to Kotlin's string functions for callers that need plain Java signatures.
 */
package app.text;

// Stands for kotlin.text.StringsKt.
public final class StringUtils {
    public static String removePrefix(String text, CharSequence prefix) { return kotlin.text.StringsKt.removePrefix(text, prefix); }
    /**
     * Throws for a negative limit: 0 passes and -1 fails.
     */
    public static void checkIndex(int limit) { if (limit < 0) throw new IllegalArgumentException("Limit must be non-negative, but was " + limit); }
    public static boolean contains(String text, String other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(text, other, ignoreCase); }
    /**
     * Case-sensitive split with limit 0, so every delimiter splits the text.
     */
    public static java.util.List split(String text, char[] delimiters) { return kotlin.text.StringsKt.split(text, delimiters, false, 0); }
}
