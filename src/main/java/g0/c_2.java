package g0;

// kotlin.collections.CollectionsKt (__CollectionsJVMKt part)
public final class c_2 {
    public static java.util.List Y(Object element) { return kotlin.collections.CollectionsKt.listOf(element); }
}
