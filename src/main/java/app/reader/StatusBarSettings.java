/*
 * A settings node whose shared STATUS_BAR instance sits under the reader settings category.
 */
package app.reader;

public final class StatusBarSettings extends SettingsNode {
    public static final StatusBarSettings STATUS_BAR = new StatusBarSettings("Status Bar", SettingsCategory.READER_SETTINGS);

    public StatusBarSettings(String str, SettingsNode settingsNode) {
        super(str, settingsNode);
    }
}
