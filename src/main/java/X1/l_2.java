package X1;

// kotlin.collections.ArraysKt
public final class l_2 {
    public static int j0(int[] array) { return kotlin.collections.ArraysKt.last(array); }
}
