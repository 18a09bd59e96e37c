/*
 * A single UTF-8 charset constant.
 */
package s2;

// kotlin.text.Charsets
public final class a_2 {
    /**
     * Kotlin's UTF_8 charset.
     */
    public static final java.nio.charset.Charset a = kotlin.text.Charsets.UTF_8;
}
