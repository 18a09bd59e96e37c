package app.catalog;

/**
 * Home theme. key (also read as path) is the text stored under the "theme" setting.
 */
public enum Theme {
    LYRA("lyra", "Lyra"),
    CAROUSEL("carousel", "Carousel");

    public static final kotlin.enums.EnumEntries items = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public final String key;
    public final String path;
    public final String label;

    Theme(String key, String label) {
        this.key = key;
        this.path = key;
        this.label = label;
    }
}
