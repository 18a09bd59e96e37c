package app.icons;

import java.util.List;

/**
 * The launcher's named icons for LauncherComposables: icon draws one (icons.NamedIcons), and
 * iconNames is the named glyph set the code draws, which the icon picker offers.
 */
public final class Icons {
    public static final List iconNames = X1.o_2.q0(new String[]{
            "settings", "wifi", "wifi_off", "rotate_cw", "check", "chevron_left", "chevron_right", "chevron_up", "chevron_down", "search", "rows_3",
            "columns_3", "smartphone", "tablet", "file_text", "book", "book_open", "book_open_text", "book_text", "book_marked", "library",
            "library_big", "battery", "battery_full", "battery_medium", "battery_low", "folder", "folder_open", "clock", "calendar", "trash_2",
            "sun", "moon", "store", "shopping_bag", "plus", "pin", "pin_off", "layout_grid", "globe", "download", "camera", "music", "film", "map",
            "gamepad_2", "newspaper", "headphones", "mail", "app_window", "square", "square_dashed", "sparkles", "scroll_text", "paintbrush",
            "indent_increase", "image", "eye", "type", "a_large_small", "align_justify", "x", "arrow_left", "bookmark"});

    public static void icon(String name, androidx.compose.ui.Modifier modifier, X.r_2 tint, E.p_2 composer, int changed, int defaults) { icons.NamedIcons.icon(name, modifier, tint, composer, changed, defaults); }
}
