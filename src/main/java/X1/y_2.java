package X1;

// Stands for kotlin.collections.MapsKt.
public final class y_2 {
    public static java.util.Map b0(kotlin.Pair... pairs) { return kotlin.collections.MapsKt.mapOf(pairs); }
}
