package app.catalog;

import app.lookup.PatternFlags;

/**
 * Home menu entries; the screen they open goes by ordinal. key (also read as kind) is the text
 * stored in the "home_menu" setting and, after "menu:", in the home item order.
 */
public enum NavTarget {
    BROWSE_BOOKS("library", "Library", "library"),
    RECENT_BOOKS("recent", "Recent Books", "book_open"),
    OPDS_BROWSER("opds", "OPDS Catalogs", "globe"),
    FILE_TRANSFER("transfer", "Wi-Fi Transfer", "wifi"),
    ALL_APPS("apps", "All Apps", "grid"),
    SETTINGS("settings", "Settings", "settings");

    public static final kotlin.enums.EnumEntries items = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final PatternFlags patternFlags = new PatternFlags();
    public final String key;
    public final String kind;
    public final String label;
    /** key and label under the names the home entries read (HomeEntry, SinkCallbackAction). */
    public final String id;
    public final String title;
    /** The named icon the home rows draw beside the label. */
    public final String iconName;
    /** iconName under the name the menu rows (ScreenContentLambda kinds 1 and 2) and the settings home-item row read. */
    public final String icon;

    NavTarget(String key, String label, String iconName) {
        this.key = key;
        this.kind = key;
        this.label = label;
        this.id = key;
        this.title = label;
        this.iconName = iconName;
        this.icon = iconName;
    }

    /**
     * The entry stored under key, or null for an unknown key.
     */
    public static NavTarget fromKey(String key) {
        for (NavTarget target : values()) {
            if (target.key.equals(key)) {
                return target;
            }
        }
        return null;
    }
}
