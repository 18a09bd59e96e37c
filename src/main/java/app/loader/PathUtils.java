package app.loader;

// String helpers that R8 outlined from Kotlin string templates.
public final class PathUtils {
    public static String appendObjectEnd(StringBuilder builder, Object value, String end) { return builder.append(value).append(end).toString(); }
    public static String formatFailure(int code, String prefix, String suffix) { return prefix + code + suffix; }
}
