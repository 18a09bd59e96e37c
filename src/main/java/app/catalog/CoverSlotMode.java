package app.catalog;

import app.lookup.PatternFlags;

/**
 * What the home cover area shows. key (also read as value) is the text stored under the
 * "cover_slot_mode" setting.
 */
public enum CoverSlotMode {
    BOOKS("books", "Books"),
    WIDGET("widget", "Widget");

    public static final kotlin.enums.EnumEntries items = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final PatternFlags patternFlags = new PatternFlags();
    public final String key;
    public final String value;
    public final String label;

    CoverSlotMode(String key, String label) {
        this.key = key;
        this.value = key;
        this.label = label;
    }
}
