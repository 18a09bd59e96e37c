package app.loader;

/** StringBuilder steps of generated toString methods. */
public final class PathUtils {
    public static String appendAndFinish(StringBuilder builder, String value, String end) { return builder.append(value).append(end).toString(); }
}
