/*
 * Exposes the package's top-level feed, URL and image functions and its preference keys through
 * one object, so Java can call OpdsCatalogParser.parseAtomFeed(...) or read
 * OpdsCatalogParser.themeKey. Each method passes its arguments unchanged to a top-level function,
 * and each field holds a top-level key.
 */
package app.opds

import java.io.ByteArrayInputStream
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONObject

/** The functions and keys of OpdsParser.kt under the name the other files call them by. */
object OpdsCatalogParser {
    @JvmStatic fun addAuthParams(endpoint: String, state: String?) = app.opds.addAuthParams(endpoint, state)
    @JvmStatic fun findSearchTemplate(stream: ByteArrayInputStream) = app.opds.findSearchTemplate(stream)
    @JvmStatic fun readLimited(stream: InputStream, limit: Int) = app.opds.readLimited(stream, limit)
    @JvmStatic fun findLoginForm(document: String, username: String, password: String) = app.opds.findLoginForm(document, username, password)
    @JvmStatic fun parseAtomFeed(stream: ByteArrayInputStream, source: String) = app.opds.parseAtomFeed(stream, source)
    @JvmStatic fun parseJsonFeed(document: JSONObject, source: String) = app.opds.parseJsonFeed(document, source)
    @JvmStatic fun parseLinks(array: JSONArray?, source: String) = app.opds.parseLinks(array, source)
    @JvmStatic fun resolveUrl(base: String, href: String) = app.opds.resolveUrl(base, href)
    /**
     * The one method whose target has a different name: it calls encodeUrlComponent.
     */
    @JvmStatic fun percentEncode(value: String) = encodeUrlComponent(value)
    @JvmStatic fun parseJsonSafely(source: String) = app.opds.parseJsonSafely(source)
    @JvmStatic fun sameOrigin(left: String, right: String) = app.opds.sameOrigin(left, right)
    /**
     * Returns null when the bounds pass finds no positive width and height.
     */
    @JvmStatic fun decodeSampledBitmap(openStream: () -> InputStream) = app.opds.decodeSampledBitmap(openStream)

    @JvmField val themeKey = app.opds.themeKey
    @JvmField val appearanceKey = app.opds.appearanceKey
    @JvmField val defaultReaderKey = app.opds.defaultReaderKey
    @JvmField val pinnedAppsKey = app.opds.pinnedAppsKey
    @JvmField val pinnedOrderKey = app.opds.pinnedOrderKey
    /**
     * Assigned pinnedAppsKey rather than a key of its own, so reads and writes under either name
     * use the same preference.
     */
    @JvmField val pinnedSetKey = app.opds.pinnedAppsKey
    @JvmField val homeMenuKey = app.opds.homeMenuKey
    @JvmField val homeItemOrderKey = app.opds.homeItemOrderKey
    @JvmField val bookFoldersKey = app.opds.bookFoldersKey
    @JvmField val searchGestureKey = app.opds.searchGestureKey
    @JvmField val autoOpenSingleKey = app.opds.autoOpenSingleKey
    @JvmField val showKeyboardAutomaticallyKey = app.opds.showKeyboardAutomaticallyKey
    @JvmField val hideStatusBarKey = app.opds.hideStatusBarKey
    @JvmField val showLauncherDateKey = app.opds.showLauncherDateKey
    @JvmField val showLauncherClockKey = app.opds.showLauncherClockKey
    @JvmField val showLauncherBatteryKey = app.opds.showLauncherBatteryKey
    @JvmField val showLauncherWifiKey = app.opds.showLauncherWifiKey
    @JvmField val doubleTapRefreshKey = app.opds.doubleTapRefreshKey
    @JvmField val launcherIconStyleKey = app.opds.launcherIconStyleKey
    @JvmField val appIconOverridesKey = app.opds.appIconOverridesKey
    @JvmField val coverSlotModeKey = app.opds.coverSlotModeKey
    @JvmField val sleepScreenModeKey = app.opds.sleepScreenModeKey
    @JvmField val sleepCoverAppliedKey = app.opds.sleepCoverAppliedKey
    @JvmField val coverWidgetIdKey = app.opds.coverWidgetIdKey
    @JvmField val lastOpenedBookPathKey = app.opds.lastOpenedBookPathKey
    @JvmField val lastOpenedBookAtKey = app.opds.lastOpenedBookAtKey
}
