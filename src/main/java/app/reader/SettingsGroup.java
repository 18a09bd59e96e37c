/*
 * A settings node for a group, holding a title and a parent node.
 */
package app.reader;

public final class SettingsGroup extends SettingsNode {
    public SettingsGroup(String str, SettingsNode settingsNode) {
        super(str, settingsNode);
    }
}
