/*
 * Base of the settings tree. Each node holds its title and its parent, which is null for the
 * categories.
 */
package app.reader;

public abstract class SettingsNode {
    public final String title;
    public final SettingsNode parent;

    public SettingsNode(String str, SettingsNode settingsNode) {
        this.title = str;
        this.parent = settingsNode;
    }
}
