package H2;

// Stands for kotlin.io.CloseableKt.
public final class g_2 {
    public static void A(java.io.Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
}
