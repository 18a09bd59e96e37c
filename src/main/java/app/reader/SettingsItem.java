/*
 * A settings node for a single item, holding a title and a parent node.
 */
package app.reader;

public final class SettingsItem extends SettingsNode {
    public SettingsItem(String str, SettingsNode settingsNode) {
        super(str, settingsNode);
    }
}
