package app.catalog.ui;

// kotlin.collections.MapsKt (toMap, mapOf)
public final class ComposeHelpersKt {
    public static java.util.Map listToMap(Iterable pairs) { return kotlin.collections.MapsKt.toMap(pairs); }
    public static java.util.Map mapOfPairs(kotlin.Pair[] pairs) { return kotlin.collections.MapsKt.mapOf(pairs); }
}
