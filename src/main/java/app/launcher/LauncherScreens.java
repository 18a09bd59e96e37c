package app.launcher;

// kotlin.io.CloseableKt.closeFinally, merged by R8 into this holder; ActionRow hands on to LauncherScreensKt
public final class LauncherScreens {
    public static void closeSafely(java.io.Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
    public static kotlin.Lazy createLazy(kotlin.jvm.functions.Function0 initializer) { return kotlin.LazyKt.lazy(initializer); }
    public static void ActionRow(String label, String value, kotlin.jvm.functions.Function1 onValueChange, String placeholder, boolean password, androidx.compose.runtime.Composer composer, int changed, int defaults) { LauncherScreensKt.ActionRow(label, value, onValueChange, placeholder, password, composer, changed, defaults); }
}
