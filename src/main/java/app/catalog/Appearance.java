package app.catalog;

/**
 * Light or dark palette, or the system's. key (also read as value) is the text stored under the
 * "appearance" setting.
 */
public enum Appearance {
    LIGHT("light", "Light"),
    DARK("dark", "Dark"),
    SYSTEM("system", "System");

    public static final kotlin.enums.EnumEntries items = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public final String key;
    public final String value;
    public final String label;

    Appearance(String key, String label) {
        this.key = key;
        this.value = key;
        this.label = label;
    }
}
