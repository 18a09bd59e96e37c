package app.catalog.ui;

// kotlin.collections.ArraysKt.asList
public final class ArrayUtils {
    public static java.util.List asList(Object[] items) { return kotlin.collections.ArraysKt.asList(items); }
}
