/*
 * Settings node; the shared CONTROLS instance, built once at class load, is titled "Controls"
 * under SettingsCategory.READER_SETTINGS.
 */
package app.reader;

public final class ControlsNode extends SettingsNode {
    public static final ControlsNode CONTROLS;

    static {
        ControlsNode node = new ControlsNode("Controls", SettingsCategory.READER_SETTINGS);
        CONTROLS = node;
    }

    public ControlsNode(String title, SettingsNode parent) {
        super(title, parent);
    }
}
