/*
 * Float parsing that returns null instead of throwing.
 */
package s2;

// kotlin.text.StringsKt (__StringNumberConversionsJVMKt part)
public final class p_2 {
    /**
     * Returns null when text is not a valid float.
     */
    public static Float F(String text) { return kotlin.text.StringsKt.toFloatOrNull(text); }
}
