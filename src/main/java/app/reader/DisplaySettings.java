/*
 * A settings node whose shared DISPLAY instance sits under the reader settings category.
 */
package app.reader;

public final class DisplaySettings extends SettingsNode {
    public static final DisplaySettings DISPLAY = new DisplaySettings("Display", SettingsCategory.READER_SETTINGS);

    public DisplaySettings(String str, SettingsNode settingsNode) {
        super(str, settingsNode);
    }
}
