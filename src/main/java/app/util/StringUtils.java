package app.util;

// kotlin.text.StringsKt's isBlank under a spelled-out holder.
public final class StringUtils {
    public static boolean isBlank(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
}
