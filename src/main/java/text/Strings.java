package text;

// kotlin.text.StringsKt under a spelled-out holder.
public final class Strings {
    public static boolean isBlank(String s) { return kotlin.text.StringsKt.isBlank(s); }
}
