/*
 * Immutable holder for a titled setting's minimum, maximum, step, nullable default and enabled
 * flag, all fixed by the constructor. No checks are made on the values.
 */
package app.reader;

public final class SettingItem {

    public final int minimum;

    public final int maximum;

    public final int step;

    /**
     * Boxed so it can be null when a setting has no default.
     */
    public final Integer defaultValue;

    public final boolean enabled;

    public final String title;

    public SettingItem(String title, int minimum, int maximum, int step, Integer defaultValue, boolean enabled) {
        this.title = title;
        this.minimum = minimum;
        this.maximum = maximum;
        this.step = step;
        this.defaultValue = defaultValue;
        this.enabled = enabled;
    }
}
