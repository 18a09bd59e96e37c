/*
 * Forwards prefix matching, optionally ignoring case, to the Kotlin standard library.
 */
package text;

// kotlin.text.StringsKt (__StringsJVMKt part: startsWith)
public final class TextMatching {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) { return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase); }
}
