package X1;

// Stands for kotlin.collections.CollectionsKt (CollectionsKt__CollectionsKt).
public final class o_2 {
    public static <T> java.util.List<T> q0(T[] items) { return kotlin.collections.CollectionsKt.listOf(items); }
}
