package app.loader;

// Data-class hashCode/toString helpers that R8 merged into one holder
public final class PathUtils {
    public static String appendString(StringBuilder builder, String value, String tail) { return builder.append(value).append(tail).toString(); }
}
