package app.loader;

/** Steps of generated hashCode methods: the running hash plus the next field's hash, times the multiplier. */
public final class PathUtils {
    public static int combineLong(long value, int hash, int multiplier) { return (hash + Long.hashCode(value)) * multiplier; }
    public static int combineFloat(float value, int hash, int multiplier) { return (hash + Float.hashCode(value)) * multiplier; }
}
