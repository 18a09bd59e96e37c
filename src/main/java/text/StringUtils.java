package text;

// kotlin.text.StringsKt (__StringsJVMKt part: equals)
public final class StringUtils {
    public static boolean equals(String a, String b, boolean ignoreCase) { return kotlin.text.StringsKt.equals(a, b, ignoreCase); }
}
