package app.icons;

// The app's named-icon composable under the file facade name ContentComposables calls it by (-> icons.NamedIcons)
public final class IconsKt {
    public static void icon(String name, androidx.compose.ui.Modifier modifier, Object tint, androidx.compose.runtime.Composer composer, int changed, int defaults) { icons.NamedIcons.icon(name, modifier, tint, composer, changed, defaults); }
}
