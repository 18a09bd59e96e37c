package app.icons;

// The named-icon composable under another name: draw is Icons.icon (icons.NamedIcons).
public final class AppIcon {
    public static void draw(String name, androidx.compose.ui.Modifier modifier, X.r_2 tint, E.p_2 composer, int changed, int defaults) { Icons.icon(name, modifier, tint, composer, changed, defaults); }
    public static void show(String name, androidx.compose.ui.Modifier modifier, X.r_2 tint, E.p_2 composer, int changed, int defaults) { draw(name, modifier, tint, composer, changed, defaults); }
}
