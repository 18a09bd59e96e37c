package app.launcher;

// kotlin.io.CloseableKt.closeFinally, merged by R8 into this holder
public final class LauncherScreens {
    public static void closeSafely(java.io.Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
    public static kotlin.Lazy createLazy(kotlin.jvm.functions.Function0 initializer) { return kotlin.LazyKt.lazy(initializer); }
}
