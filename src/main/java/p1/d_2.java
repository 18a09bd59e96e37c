/*
 * b adds UNICODE_CASE to any flags containing CASE_INSENSITIVE and returns all other flags
 * unchanged.
 */
package p1;

// kotlin.text.Regex.Companion (ensureUnicodeCase)
public final class d_2 {
    public static int b(int flags) { return (flags & java.util.regex.Pattern.CASE_INSENSITIVE) != 0 ? flags | java.util.regex.Pattern.UNICODE_CASE : flags; }
}
