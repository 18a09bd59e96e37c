/*
 * Static calls over Kotlin's string functions. Every search here is case-sensitive unless it takes
 * an ignoreCase argument. Each mask argument is accepted but never read.
 */
package s2;

// kotlin.text.StringsKt (__StringsKt part)
public final class j_2 {
    /**
     * Contains test; an empty other is always found.
     */
    public static boolean O(CharSequence text, CharSequence other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(text, other, ignoreCase); }
    /**
     * Searches from startIndex onward and returns -1 when the character is absent.
     */
    public static int W(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) { return kotlin.text.StringsKt.indexOf(text, c, startIndex, ignoreCase); }
    public static int X(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) { return kotlin.text.StringsKt.indexOf(text, other, startIndex, ignoreCase); }
    public static boolean Z(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
    /**
     * Searches backwards from startIndex and always matches case exactly.
     */
    public static int b0(CharSequence text, char c, int startIndex, int mask) { return kotlin.text.StringsKt.lastIndexOf(text, c, startIndex, false); }
    /**
     * Rejects only negative limits; zero passes.
     */
    public static void h0(int limit) { if (limit < 0) throw new IllegalArgumentException("Limit must be non-negative, but was " + limit); }
    public static boolean P(CharSequence text, char c) { return kotlin.text.StringsKt.contains(text, c, false); }
    /**
     * Returns missing when the delimiter is absent; for example "a.b" with '.' gives "a".
     */
    public static String p0(String text, char delimiter, String missing) { return kotlin.text.StringsKt.substringBefore(text, delimiter, missing); }
    public static CharSequence t0(CharSequence text) { return kotlin.text.StringsKt.trim(text); }
    public static String w0(String text, char... chars) { return kotlin.text.StringsKt.trimStart(text, chars); }
    /**
     * The count comes first; a negative count makes take throw IllegalArgumentException.
     */
    public static String s0(int count, String text) { return kotlin.text.StringsKt.take(text, count); }
    /**
     * Strips every trailing copy of that one character; for example "path///" with '/' gives
     * "path".
     */
    public static String v0(String text, char trimmed) { return kotlin.text.StringsKt.trimEnd(text, new char[]{trimmed}); }
    /**
     * Returns text unchanged when it does not start with prefix.
     */
    public static String f0(String text, CharSequence prefix) { return kotlin.text.StringsKt.removePrefix(text, prefix); }
    /**
     * Splits at the first delimiter; when it is absent the result is missing.
     */
    public static String m0(String text, char delimiter, String missing) { return kotlin.text.StringsKt.substringAfter(text, delimiter, missing); }
    /**
     * Limit 0 means no limit. Adjacent delimiters give empty items, so "a,,b" split on ',' gives
     * "a", "", "b".
     */
    public static java.util.List j0(CharSequence text, char[] delimiters) { return kotlin.text.StringsKt.split(text, delimiters, false, 0); }
    /**
     * The count comes first and removes that many leading characters.
     */
    public static String Q(int count, String text) { return kotlin.text.StringsKt.drop(text, count); }
    /**
     * Returns text unchanged when it does not end with suffix.
     */
    public static String g0(String text, CharSequence suffix) { return kotlin.text.StringsKt.removeSuffix(text, suffix); }
    /**
     * Splits at the last delimiter; for example "a/b/c" with '/' gives "c".
     */
    public static String o0(String text, char delimiter, String missing) { return kotlin.text.StringsKt.substringAfterLast(text, delimiter, missing); }
}
