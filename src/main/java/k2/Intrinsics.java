package k2;

// kotlin.jvm.internal.Intrinsics under a second name
public final class Intrinsics {
    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
}
