package X1;

// Stands for kotlin.collections.MapsKt.
public final class y_2 {
    public static java.util.Map b0(kotlin.Pair... pairs) { return kotlin.collections.MapsKt.mapOf(pairs); }
    public static java.util.Map m0(java.util.Map map) { return kotlin.collections.MapsKt.toMap(map); }
    public static java.util.Map n0(java.util.Map map) { return kotlin.collections.MapsKt.toMutableMap(map); }
}
