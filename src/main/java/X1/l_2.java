package X1;

// kotlin.collections.ArraysKt
public final class l_2 {
    public static java.util.List g0(Object[] elements) { return kotlin.collections.ArraysKt.asList(elements); }
    public static java.util.List l0(Object[] elements) { return kotlin.collections.ArraysKt.toList(elements); }
}
