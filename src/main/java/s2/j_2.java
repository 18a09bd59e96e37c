package s2;

// Stands for kotlin.text.StringsKt (StringsKt__StringsKt).
public final class j_2 {
    public static boolean O(CharSequence text, CharSequence other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(text, other, ignoreCase); }
    public static boolean P(CharSequence text, char c) { return kotlin.text.StringsKt.contains(text, c, false); }
    public static boolean Z(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
    public static String f0(String text, CharSequence prefix) { return kotlin.text.StringsKt.removePrefix(text, prefix); }
    public static String p0(String text, char delimiter, String missing) { return kotlin.text.StringsKt.substringBefore(text, delimiter, missing); }
    public static CharSequence t0(CharSequence text) { return kotlin.text.StringsKt.trim(text); }
    public static String w0(String text, char... chars) { return kotlin.text.StringsKt.trim(text, chars); }
}
