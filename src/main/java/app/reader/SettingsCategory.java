/*
 * Settings nodes with no parent, at the top of the tree. READER_SETTINGS and FOOTNOTES are shared
 * instances that other nodes use as their parent.
 */
package app.reader;

public final class SettingsCategory extends SettingsNode {
    public static final SettingsCategory FONT = new SettingsCategory("Font", null);
    public static final SettingsCategory FOOTNOTES = new SettingsCategory("Footnotes", null);
    public static final SettingsCategory READER_SETTINGS = new SettingsCategory("Reader Settings", null);

    public SettingsCategory(String str, SettingsNode settingsNode) {
        super(str, settingsNode);
    }
}
