package app.icons;

import java.util.List;

/**
 * The launcher's named icons for LauncherComposables: icon draws one (icons.NamedIcons), and
 * iconNames are the names the icon picker offers, the app icons BookUiKt.iconForApp chooses from.
 */
public final class Icons {
    public static final List iconNames = X1.o_2.q0(new String[]{"app_window", "book_marked", "book_open", "book_open_text", "book_text", "calendar", "camera", "film",
            "gamepad_2", "globe", "headphones", "library_big", "mail", "map", "music", "newspaper", "shopping_bag", "store", "tablet"});

    public static void icon(String name, androidx.compose.ui.Modifier modifier, X.r_2 tint, E.p_2 composer, int changed, int defaults) { icons.NamedIcons.icon(name, modifier, tint, composer, changed, defaults); }
}
