package app.ui.icons;

// The app's named-icon composable under another file facade name (-> icons.NamedIcons)
public final class EinkIconKt {
    public static void icon(String name, androidx.compose.ui.Modifier modifier, Object tint, androidx.compose.runtime.Composer composer, int changed, int defaults) { icons.NamedIcons.icon(name, modifier, tint, composer, changed, defaults); }
}
