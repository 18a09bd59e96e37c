package app.loader;

// Data-class hashCode/toString helpers that R8 merged into one holder
public final class PathUtils {
    public static int mixLong(long value, int result, int next) { return (result + Long.hashCode(value)) * next; }
    public static String appendString(StringBuilder builder, String value, String tail) { return builder.append(value).append(tail).toString(); }
    public static String appendTail(StringBuilder builder, String value, String tail) { return builder.append(value).append(tail).toString(); }
}
