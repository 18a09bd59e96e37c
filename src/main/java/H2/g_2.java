/*
 * Static shortcuts into Kotlin's closeFinally and lazy, and into Compose's key-code conversion.
 */
package H2;

// Stands for kotlin.io.CloseableKt and kotlin.LazyKt (T is lazy).
public final class g_2 {
    /**
     * Closes the resource; with a non-null cause, any failure from close is added to that cause as
     * suppressed.
     */
    public static void A(java.io.Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
    public static kotlin.Lazy T(kotlin.jvm.functions.Function0 initializer) { return kotlin.LazyKt.lazy(initializer); }
    public static W1.p_2 S(kotlin.jvm.functions.Function0 initializer) { return new W1.p_2(kotlin.LazyKt.lazy(initializer)); }
    public static boolean I(int first, int second) { return first == second; }
    public static long g(int keyCode) { return androidx.compose.ui.input.key.Key_androidKt.Key(keyCode); }
}
