package app.catalog;

/**
 * Sleep screen wallpaper: none, the current book's cover, or a picked image (by ordinal). key
 * (also read as path) is the text stored under the "sleep_screen_mode" setting.
 */
public enum SleepScreenMode {
    OFF("none", "None"),
    COVER("cover", "Current Book Cover"),
    IMAGE("image", "Image");

    public static final kotlin.enums.EnumEntries items = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public final String key;
    public final String path;
    public final String label;

    SleepScreenMode(String key, String label) {
        this.key = key;
        this.path = key;
        this.label = label;
    }
}
