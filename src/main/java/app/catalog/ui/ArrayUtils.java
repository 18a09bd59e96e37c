package app.catalog.ui;

// Stands for kotlin.collections.ArraysKt.
public final class ArrayUtils {
    public static java.util.List asList(Object[] array) { return kotlin.collections.ArraysKt.asList(array); }
}
