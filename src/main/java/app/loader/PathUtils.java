/*
 * Small static helpers. Most build a string by concatenating their arguments in a fixed order.
 * mixLong, combineLong and combineFloat fold one value into a running hash. The six Composer
 * methods pass their arguments on unchanged to one shared method. The order of the arguments often
 * differs from their order in the result, so callers must match each signature exactly.
 */
package app.loader;

/** String joins that R8 outlined from several files. */
public final class PathUtils {
    public static String appendSuffix(String text, String suffix) {
        return text + suffix;
    }

    public static String withSuffix(String text, String suffix) {
        return text + suffix;
    }

    /**
     * joinIndex(3, "Chapter ", ":") gives "Chapter 3:"; the int comes first among the arguments
     * but lands between prefix and suffix.
     */
    public static String joinIndex(int index, String prefix, String suffix) {
        return prefix + index + suffix;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
    /**
     * appendAndFinish, appendString and appendTail behave alike: they append to the caller's
     * builder, changing it, and return the builder's whole content, not just the two appended
     * pieces.
     */
    public static String appendAndFinish(StringBuilder builder, String value, String end) { return builder.append(value).append(end).toString(); }
    /**
     * Adds the long's hash before multiplying: mixLong(5L, 1, 31) is (1 + 5) * 31 = 186.
     */
    public static int mixLong(long value, int result, int next) { return (result + Long.hashCode(value)) * next; }
    public static String appendString(StringBuilder builder, String value, String tail) { return builder.append(value).append(tail).toString(); }
    public static String appendTail(StringBuilder builder, String value, String tail) { return builder.append(value).append(tail).toString(); }
    public static String appendObjectEnd(StringBuilder builder, Object value, String end) { return builder.append(value).append(end).toString(); }
    public static String formatFailure(int code, String prefix, String suffix) { return prefix + code + suffix; }
    /**
     * Same step as mixLong. In combineFloat below, Float.hashCode works from the float's bit
     * pattern, so 0.0f and -0.0f give different results.
     */
    public static int combineLong(long value, int hash, int multiplier) { return (hash + Long.hashCode(value)) * multiplier; }
    public static int combineFloat(float value, int hash, int multiplier) { return (hash + Float.hashCode(value)) * multiplier; }
    public static String concat(String text, String suffix) { return text + suffix; }
    /**
     * applyCompositeKeyHash, updateNodeKey, updateNode, updateCompositeKeyHash and applyKeyHash
     * pass their arguments unchanged to the same method. setIfKeyChanged reaches it through
     * applyCompositeKeyHash, so all six behave alike.
     */
    public static void applyCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) { A.m_2.o(hash, composer, value, setter); }
    public static void updateNodeKey(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) { A.m_2.o(hash, composer, value, setter); }
    public static String join(String first, String second) { return first + second; }
    public static String formatCount(int count, String prefix) { return prefix + count; }
    public static void updateNode(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) { A.m_2.o(hash, composer, value, setter); }
    /**
     * formatCopies(2, 5, "", " of ") gives "2 of 5": available follows the prefix and total
     * follows middle.
     */
    public static String formatCopies(int available, int total, String prefix, String middle) { return prefix + available + middle + total; }
    public static String formatHolds(int total, String prefix, String suffix) { return prefix + total + suffix; }
    public static String formatPosition(int position, String prefix) { return prefix + position; }
    public static void updateCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) { A.m_2.o(hash, composer, value, setter); }
    public static void setIfKeyChanged(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) { applyCompositeKeyHash(hash, composer, value, setter); }
    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) { A.m_2.o(hash, composer, value, setter); }
}
