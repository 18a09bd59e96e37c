package H2;

// Stands for kotlin.io.CloseableKt and kotlin.LazyKt (T is lazy).
public final class g_2 {
    public static void A(java.io.Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
    public static kotlin.Lazy T(kotlin.jvm.functions.Function0 initializer) { return kotlin.LazyKt.lazy(initializer); }
}
