package app.icons;

// The app's named-icon composable under the file facade name its callers use (-> Icons.icon / icons.NamedIcons)
public final class IconImageKt {
    public static void IconImage(String name, androidx.compose.ui.Modifier modifier, X.r_2 tint, E.p_2 composer, int changed, int defaults) { Icons.icon(name, modifier, tint, composer, changed, defaults); }
}
