package g0;

// kotlin.collections.CollectionsKt (__CollectionsJVMKt part); R8 merged: Q is androidx.compose.ui.unit.TextUnitKt Int.sp
public final class c_2 {
    public static java.util.List Y(Object element) { return kotlin.collections.CollectionsKt.listOf(element); }
    public static long Q(int value) { return app.launcher.ui.LauncherComposables.toTextUnitSp(value); }
}
