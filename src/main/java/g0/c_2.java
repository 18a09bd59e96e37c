package g0;

// kotlin.collections.CollectionsKt.listOf(element)
public final class c_2 {
    public static java.util.List Y(Object element) { return kotlin.collections.CollectionsKt.listOf(element); }
}
