package components;

// kotlin.collections.CollectionsKt (CollectionsKt__CollectionsJVMKt part: listOf(element)); settingsItem is LauncherComposables.ActionCard (an icon settings row)
public final class ComposableHelpers {
    public static java.util.List listOf(Object element) { return kotlin.collections.CollectionsKt.listOf(element); }
    public static void settingsItem(String title, String subtitle, String icon, Object onClick, androidx.compose.runtime.Composer composer, int changed) { app.launcher.ui.LauncherComposables.ActionCard(title, subtitle, icon, onClick, composer, changed); }
}
