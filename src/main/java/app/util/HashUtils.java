package app.util;

/** Hash steps of generated equals/hashCode, in the same form as ComposeUtils.combineHash. */
public final class HashUtils {
    public static int mix(int value, int result, int next) { return (result + Integer.hashCode(value)) * next; }
}
