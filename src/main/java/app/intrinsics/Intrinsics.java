package app.intrinsics;

// kotlin.jvm.internal.Intrinsics under a spelled-out holder: checkNotNullParameter.
public abstract class Intrinsics {
    public static void checkNotNullParameter(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
}
