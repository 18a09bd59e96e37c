package app.icons;

// The app's named-icon composable under another spelled-out holder name (-> icons.NamedIcons)
public final class IconViews {
    public static void icon(String name, androidx.compose.ui.Modifier modifier, Object tint, androidx.compose.runtime.Composer composer, int changed, int defaults) { icons.NamedIcons.icon(name, modifier, tint, composer, changed, defaults); }
}
