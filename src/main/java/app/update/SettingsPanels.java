/*
 * Holds a fixed, shared list of the settings shortcuts offered to the user, each pairing a label
 * and an icon name with an Android intent action.
 */
package app.update;

import app.catalog.ui.ArrayUtils;

import java.util.List;

public abstract class SettingsPanels {
    /**
     * Holds thirteen entries in array order. Battery uses the POWER_USAGE_SUMMARY intent action
     * rather than a Settings action, and several entries reuse the settings or check icon names.
     */
    public static final List panels = ArrayUtils.asList(new SettingsPanel[]{new SettingsPanel("Wi-Fi", "wifi", "android.settings.WIFI_SETTINGS"), new SettingsPanel("Bluetooth", "settings", "android.settings.BLUETOOTH_SETTINGS"), new SettingsPanel("Display", "sun", "android.settings.DISPLAY_SETTINGS"), new SettingsPanel("Sound", "settings", "android.settings.SOUND_SETTINGS"), new SettingsPanel("Battery", "battery", "android.intent.action.POWER_USAGE_SUMMARY"), new SettingsPanel("Storage", "folder_open", "android.settings.INTERNAL_STORAGE_SETTINGS"), new SettingsPanel("Apps", "layout_grid", "android.settings.APPLICATION_SETTINGS"), new SettingsPanel("Date & Time", "clock", "android.settings.DATE_SETTINGS"), new SettingsPanel("Language & Input", "globe", "android.settings.LOCALE_SETTINGS"), new SettingsPanel("Security", "check", "android.settings.SECURITY_SETTINGS"), new SettingsPanel("Accessibility", "check", "android.settings.ACCESSIBILITY_SETTINGS"), new SettingsPanel("Developer Options", "settings", "android.settings.APPLICATION_DEVELOPMENT_SETTINGS"), new SettingsPanel("About", "smartphone", "android.settings.DEVICE_INFO_SETTINGS")});
}
