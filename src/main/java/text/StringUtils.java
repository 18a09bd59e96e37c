/*
 * Forwards string equality, blank checks, suffix extraction and substring search to the Kotlin
 * standard library.
 */
package text;

// kotlin.text.StringsKt (__StringsJVMKt part: equals)
public final class StringUtils {
    public static boolean equals(String a, String b, boolean ignoreCase) { return kotlin.text.StringsKt.equals(a, b, ignoreCase); }
    public static boolean isBlank(String s) { return kotlin.text.StringsKt.isBlank(s); }
    /**
     * Returns the text after the last delimiter, or missing when the delimiter does not occur.
     */
    public static String substringAfterLast(String s, char delimiter, String missing) { return kotlin.text.StringsKt.substringAfterLast(s, delimiter, missing); }
    public static boolean contains(String s, String other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(s, other, ignoreCase); }
}
