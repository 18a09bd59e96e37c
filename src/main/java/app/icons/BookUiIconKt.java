// The named-icon composable (icons.NamedIcons.icon) under the name ServerActionContent calls.
package app.icons;

public final class BookUiIconKt {
    public static void bookIcon(String name, androidx.compose.ui.Modifier modifier, Object tint, androidx.compose.runtime.Composer composer, int changed, int defaults) { icons.NamedIcons.icon(name, Q.o_2.unwrap(modifier), tint, composer, changed, defaults); }
}
