package s2;

// kotlin.text.StringsKt (R8 short names)
public final class j_2 {
    public static boolean Z(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
    public static String s0(int count, String text) { return kotlin.text.StringsKt.take(text, count); }
}
