package internal;

// kotlin.jvm.internal.Intrinsics under a spelled-out package.
public final class Intrinsics {
    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
}
