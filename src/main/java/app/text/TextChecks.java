/*
 * Forwards to Kotlin's isBlank, which is true for empty or whitespace-only text.
 */
package app.text;

// kotlin.text.StringsKt.isBlank
public final class TextChecks {
    public static boolean isBlank(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
}
