package app.catalog;

/**
 * Gesture that opens app search. key (also read as value) is the text stored under the
 * "search_gesture" setting.
 */
public enum SearchGesture {
    SWIPE_UP("swipe_up", "Swipe Up"),
    NONE("none", "None");

    public static final kotlin.enums.EnumEntries items = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public final String key;
    public final String value;
    public final String label;

    SearchGesture(String key, String label) {
        this.key = key;
        this.value = key;
        this.label = label;
    }
}
