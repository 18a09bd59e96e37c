/*
 * Click action that maps a menu position to a settings destination and hands it to navigator.o.
 */
package app.reader;

public final class MenuItemAction implements j2.a_2 {
    public final int menuIndex;
    public final j2.c_2 navigator;

    public MenuItemAction(int menuIndex, j2.c_2 settingsBackStack) {
        this.menuIndex = menuIndex;
        this.navigator = settingsBackStack;
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = W1.o_2.a;
        // Positions 0 to 3 open font, display, status bar and controls. Any other value, including
        // negatives or anything past 3, opens the Dictionary group.
        switch (menuIndex) {
            case 0:
                System.nanoTime();
                // Cases 0 and the default build a new destination on every click, while cases 1 to
                // 3 pass shared constants.
                this.navigator.o(new SettingsItem("Choose Font", SettingsCategory.FONT));
                break;
            case 1:
                this.navigator.o(DisplaySettings.DISPLAY);
                break;
            case 2:
                this.navigator.o(StatusBarSettings.STATUS_BAR);
                break;
            case 3:
                this.navigator.o(ControlsNode.CONTROLS);
                break;
            default:
                System.nanoTime();
                this.navigator.o(new SettingsGroup("Dictionary", SettingsCategory.READER_SETTINGS));
                break;
        }
        return unit;
    }
}
