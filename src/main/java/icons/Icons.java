package icons;

// The app's named icons (icons.NamedIcons.icon) under a spelled-out holder.
public final class Icons {
    public static void icon(String name, androidx.compose.ui.Modifier modifier, Object tint, androidx.compose.runtime.Composer composer, int changed, int defaults) { NamedIcons.icon(name, modifier, tint instanceof graphics.ColorHolder ? ((graphics.ColorHolder) tint).color() : tint, composer, changed, defaults); }
}
