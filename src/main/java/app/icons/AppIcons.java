package app.icons;

/** The named icon (icons.NamedIcons.icon): the reader panel rows' name for it. */
public abstract class AppIcons {
    public static void Icon(String name, androidx.compose.ui.Modifier modifier, Object tint, androidx.compose.runtime.Composer composer, int changed, int defaults) { icons.NamedIcons.icon(name, modifier, tint, composer, changed, defaults); }
}
