package icons;

// The app's named icons (icons.NamedIcons.icon) under the name the home rows call.
public final class SymbolIconKt {
    public static void SymbolIcon(String name, androidx.compose.ui.Modifier modifier, Object tint, androidx.compose.runtime.Composer composer, int changed, int defaults) { NamedIcons.icon(name, modifier, tint, composer, changed, defaults); }
}
