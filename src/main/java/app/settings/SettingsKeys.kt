@file:Suppress("UNCHECKED_CAST")

package app.settings

import androidx.datastore.preferences.core.Preferences
import app.opds.OpdsCatalogParser

/**
 * The launcher DataStore keys, typed, under the names SettingsCollector reads them by. Each is the
 * OpdsCatalogParser key of the LauncherSettings field it fills.
 */
object SettingsKeys {
    val STYLE = OpdsCatalogParser.themeKey as Preferences.Key<String>
    val THEME_MODE = OpdsCatalogParser.appearanceKey as Preferences.Key<String>
    val FONT_NAME = OpdsCatalogParser.defaultReaderKey as Preferences.Key<String>
    val PINNED_APPS_ORDERED = OpdsCatalogParser.pinnedOrderKey as Preferences.Key<String>
    val PINNED_APPS = OpdsCatalogParser.pinnedSetKey as Preferences.Key<Set<String>>
    val SECTIONS = OpdsCatalogParser.homeMenuKey as Preferences.Key<String>
    val SHORTCUT_LINES = OpdsCatalogParser.homeItemOrderKey as Preferences.Key<String>
    val HIDDEN_APPS = OpdsCatalogParser.bookFoldersKey as Preferences.Key<Set<String>>
    val DRAWER_GESTURE = OpdsCatalogParser.searchGestureKey as Preferences.Key<String>
    val SHOW_CLOCK = OpdsCatalogParser.autoOpenSingleKey as Preferences.Key<Boolean>
    val SHOW_SECONDS = OpdsCatalogParser.showKeyboardAutomaticallyKey as Preferences.Key<Boolean>
    val SHOW_DATE = OpdsCatalogParser.hideStatusBarKey as Preferences.Key<Boolean>
    val SHOW_BATTERY = OpdsCatalogParser.showLauncherDateKey as Preferences.Key<Boolean>
    val SHOW_SEARCH = OpdsCatalogParser.showLauncherClockKey as Preferences.Key<Boolean>
    val SHOW_LABELS = OpdsCatalogParser.showLauncherBatteryKey as Preferences.Key<Boolean>
    val HAPTICS = OpdsCatalogParser.showLauncherWifiKey as Preferences.Key<Boolean>
    val LOCK_LAYOUT = OpdsCatalogParser.doubleTapRefreshKey as Preferences.Key<Boolean>
    val DOCK_STYLE = OpdsCatalogParser.launcherIconStyleKey as Preferences.Key<String>
    val APP_LABELS = OpdsCatalogParser.appIconOverridesKey as Preferences.Key<String>
    val HOME_CATEGORY = OpdsCatalogParser.coverSlotModeKey as Preferences.Key<String>
    val DIM_MODE = OpdsCatalogParser.sleepScreenModeKey as Preferences.Key<String>
    val SEARCH_QUERY = OpdsCatalogParser.sleepCoverAppliedKey as Preferences.Key<String>
    val SELECTED_INDEX = OpdsCatalogParser.coverWidgetIdKey as Preferences.Key<Int>
    val LAST_OPENED = OpdsCatalogParser.lastOpenedBookPathKey as Preferences.Key<String>
    val LAST_UPDATED = OpdsCatalogParser.lastOpenedBookAtKey as Preferences.Key<Long>
}
