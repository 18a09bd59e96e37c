/*
 * Forwards to Kotlin's startsWith, with ignoreCase choosing case-insensitive matching of the
 * prefix.
 */
package app.text;

// kotlin.text.StringsKt.startsWith
public final class TextUtils {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) { return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase); }
}
