package app.loader;

// A string template the compiler inlined: prefix, first, middle, second
public final class StringUtils {
    public static String format(int first, int second, String prefix, String middle) { return prefix + first + middle + second; }
}
