package icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import graphics.ColorHolder;

/** The named icon (icons.NamedIcons.icon) with its tint as a ColorHolder. */
public abstract class IconView {
    public static void icon(String name, Modifier modifier, ColorHolder tint, Composer composer, int changed, int defaults) { NamedIcons.icon(name, Q.o_2.unwrap(modifier), tint == null ? null : tint.color(), composer, changed, defaults); }
}
