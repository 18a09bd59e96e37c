package strings;

/** kotlin.text.StringsKt.contains(CharSequence, CharSequence, ignoreCase) under a spelled-out holder. */
public abstract class StringSearch {
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(text, other, ignoreCase); }
}
