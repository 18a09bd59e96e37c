/*
 * Gives one collector class five jobs, chosen by kind. Kind 0 moves an animatable to each incoming
 * offset. Kind 1 parses a single preference into an app list. Kind 2 builds a full
 * LauncherSettings object from preferences and fills in defaults. Kind 3 forwards values while a
 * predicate holds, and kind 4 captures the first value that matches; both stop the upstream flow
 * with AbortFlowException. Any other kind treats values as subscription counts. Each branch casts
 * first, second and value to its own types, so a kind given the wrong arguments fails with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.loader

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.datastore.preferences.core.Preferences
import app.settings.SettingsRepository
import app.settings.AppListSource
import app.settings.key
import app.settings.parse
import app.opds.LauncherSettings
import app.settings.SettingsKeys
import app.settings.model.AppStyle
import app.settings.model.DimMode
import app.settings.model.DockStyle
import app.settings.model.DrawerGesture
import app.settings.model.HomeCategory
import app.settings.model.HomeSection
import app.settings.model.ThemeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * One collector type for several flows; [kind] selects what [emit] does with [first] and [second].
 */
class SettingsCollector(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds a kind-4 collector, the first-match mode, with the predicate in first and the result
     * holder in second.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(predicate, 4, result)

    // Sends START to the downstream collector once, on the first non-zero subscription count.
    suspend fun onSubscriptionCount(count: Int) {
        // Zero or negative counts do nothing. The BooleanRef in first is shared across calls and
        // set before emitting, so later positive counts never send START again.
        if (count > 0) {
            val started = first as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (second as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Values go into a branch picked by kind; any kind outside 0 to 4 reads value as a Number
     * subscription count.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val animatable = first as Animatable<Offset, AnimationVector2D>
                // The animation is launched in the scope held in second, so emit returns at once
                // and the next target is not held back. snapTo, by contrast, runs inline.
                val target = value as Offset
                // Animate only vertical jumps; otherwise follow the target directly.
                if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
                    (second as CoroutineScope).launch { animatable.animateTo(target) }
                } else {
                    // This branch also covers unspecified offsets and moves along x only. For
                    // example, going from (0,10) to (5,10) jumps straight to x=5 with no
                    // animation.
                    animatable.snapTo(target)
                }
            }
            1 -> {
                val source = second as AppListSource
                // The preference is read under the key of the AppListSource in second. If that key
                // is absent, the null is passed straight to parse.
                val list = AppListSource.parse((value as Preferences)[source.key])
                (first as FlowCollector<Any?>).emit(list)
            }
            2 -> {
                val prefs = value as Preferences
                val pinnedText = prefs[SettingsKeys.PINNED_APPS_ORDERED]
                // The ordered text form wins over the older set form when present.
                val pinnedApps = if (pinnedText != null && !pinnedText.isBlank()) {
                    // Blank lines are dropped, so the text "a\n\nb\n" gives the list [a, b].
                    pinnedText.split("\n").filterNot { it.isBlank() }
                } else {
                    (prefs[SettingsKeys.PINNED_APPS] ?: emptySet()).toList()
                }
                val sectionsText = prefs[SettingsKeys.SECTIONS]
                val sections = if (sectionsText != null) {
                    // Entries for which fromKey returns null are dropped. An empty stored string
                    // still splits into one empty key.
                    sectionsText.split(",").mapNotNull { HomeSection.fromKey(it) }
                } else {
                    // Defaults apply only when the key is absent; a stored value with no valid
                    // keys gives an empty list instead.
                    LauncherSettings.DEFAULT_SECTIONS
                }
                val styleKey = prefs[SettingsKeys.STYLE]
                // Each enum setting is matched by its key, and a missing or unknown key falls back
                // to a fixed default, here AppStyle.LYRA.
                val style = AppStyle.entries.firstOrNull { it.key == styleKey } ?: AppStyle.LYRA
                val themeKey = prefs[SettingsKeys.THEME_MODE]
                val themeMode = ThemeMode.entries.firstOrNull { it.key == themeKey } ?: ThemeMode.LIGHT
                val fontName = prefs[SettingsKeys.FONT_NAME]
                // Unlike pinned apps, a missing value stays null here instead of becoming an empty
                // list.
                val shortcutLines = prefs[SettingsKeys.SHORTCUT_LINES]
                    ?.split("\n")
                    ?.filterNot { it.isBlank() }
                val hiddenApps = (prefs[SettingsKeys.HIDDEN_APPS] ?: emptySet()).toList()
                val gestureKey = prefs[SettingsKeys.DRAWER_GESTURE]
                val drawerGesture = DrawerGesture.entries.firstOrNull { it.key == gestureKey }
                    ?: DrawerGesture.SWIPE_UP
                // Each flag defaults on its own when absent. Clock, date, battery, search, labels
                // and haptics default to on, while seconds and layout lock default to off.
                val showClock = prefs[SettingsKeys.SHOW_CLOCK] ?: true
                val showSeconds = prefs[SettingsKeys.SHOW_SECONDS] ?: false
                val showDate = prefs[SettingsKeys.SHOW_DATE] ?: true
                val showBattery = prefs[SettingsKeys.SHOW_BATTERY] ?: true
                val showSearch = prefs[SettingsKeys.SHOW_SEARCH] ?: true
                val showLabels = prefs[SettingsKeys.SHOW_LABELS] ?: true
                val haptics = prefs[SettingsKeys.HAPTICS] ?: true
                val lockLayout = prefs[SettingsKeys.LOCK_LAYOUT] ?: false
                val dockKey = prefs[SettingsKeys.DOCK_STYLE]
                val dockStyle = DockStyle.entries.firstOrNull { it.key == dockKey } ?: DockStyle.ICONS
                // The repository in second is used only to parse the stored label map.
                val appLabels = (second as SettingsRepository).parseLabelMap(prefs[SettingsKeys.APP_LABELS])
                val categoryKey = prefs[SettingsKeys.HOME_CATEGORY]
                val homeCategory = HomeCategory.entries.firstOrNull { it.key == categoryKey } ?: HomeCategory.BOOKS
                val dimKey = prefs[SettingsKeys.DIM_MODE]
                val dimMode = DimMode.entries.firstOrNull { it.key == dimKey } ?: DimMode.OFF
                val searchQuery = prefs[SettingsKeys.SEARCH_QUERY] ?: ""
                val selectedIndex = prefs[SettingsKeys.SELECTED_INDEX] ?: -1
                // lastOpened has no default and can be null, while lastUpdated falls back to 0.
                val lastOpened = prefs[SettingsKeys.LAST_OPENED]
                val lastUpdated = prefs[SettingsKeys.LAST_UPDATED] ?: 0L
                // The arguments are positional, so their order must match the LauncherSettings
                // constructor.
                val settings = LauncherSettings(
                    style, themeMode, fontName, pinnedApps, sections, shortcutLines, hiddenApps,
                    drawerGesture, showClock, showSeconds, showDate, showBattery, showSearch,
                    showLabels, haptics, lockLayout, dockStyle, appLabels, homeCategory, dimMode,
                    searchQuery, selectedIndex, lastOpened, lastUpdated,
                )
                (first as FlowCollector<Any?>).emit(settings)
            }
            3 -> {
                // A value that fails the predicate is not forwarded; the exception carrying this
                // collector stops the upstream flow at that point.
                val predicate = first as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (second as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            4 -> {
                // Values that fail the predicate are skipped. The first match is stored in the
                // ObjectRef in second and collection stops, so later values are never tested.
                val predicate = first as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (second as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            else -> onSubscriptionCount((value as Number).toInt())
        }
    }
}
