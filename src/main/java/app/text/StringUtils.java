package app.text;

// Stands for kotlin.text.StringsKt.
public final class StringUtils {
    public static String removePrefix(String text, CharSequence prefix) { return kotlin.text.StringsKt.removePrefix(text, prefix); }
}
