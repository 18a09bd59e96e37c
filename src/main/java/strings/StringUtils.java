/*
 * Static helpers that forward prefix matching and substring replacement to the Kotlin standard
 * library.
 */
package strings;

/** kotlin.text.StringsKt startsWith / replace under a spelled-out holder. */
public abstract class StringUtils {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) { return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase); }

    /**
     * Matching is always case-sensitive, because ignoreCase is fixed to false.
     */
    public static String replace(String text, String oldValue, String newValue) { return kotlin.text.StringsKt.replace(text, oldValue, newValue, false); }
}
