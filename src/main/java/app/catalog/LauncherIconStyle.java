package app.catalog;

/**
 * Style of the app icons. key (also read as value) is the text stored under the
 * "launcher_icon_style" setting.
 */
public enum LauncherIconStyle {
    ICONS("icons", "Icons"),
    DOTS("dots", "Dots"),
    SQUARES("squares", "Squares"),
    CIRCLES("circles", "Circles");

    public static final kotlin.enums.EnumEntries ALL = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public final String key;
    public final String value;
    public final String label;
    /** label under the name the icon-style option reads (ScreenContentLambda kind 6). */
    public final String title;

    LauncherIconStyle(String key, String label) {
        this.key = key;
        this.value = key;
        this.label = label;
        this.title = label;
    }
}
