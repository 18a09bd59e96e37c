package X1;

// kotlin.collections.CollectionsKt (___CollectionsKt part)
public final class n_2 {
    public static java.util.List T0(Iterable iterable) { return kotlin.collections.CollectionsKt.toList(iterable); }
}
