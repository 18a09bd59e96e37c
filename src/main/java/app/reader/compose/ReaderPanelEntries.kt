@file:JvmName("ReaderPanelEntries")

package app.reader.compose

import app.reader.ChaptersNode
import app.reader.LabelledTocNode
import app.reader.LookupResult
import app.reader.ReaderListItem
import app.reader.ReaderSettingAction
import app.reader.ReaderUtils
import app.reader.SettingsGroup
import app.reader.SettingsItem
import app.reader.ValuedSettingsNode
import app.reader.ClippingNode
import app.reader.ControlsNode
import app.reader.DisplaySettings
import app.reader.ReaderSettings
import app.reader.SettingsCategory
import app.reader.SettingsNode
import app.reader.StatCard
import app.reader.StatusBarSettings
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.reader.FontListRowLambda
import app.reader.ItemRowLambda
import app.reader.ClippingActionButtons
import app.reader.ClippingItemContent
import app.reader.DefinitionItem
import app.reader.ComposableLambdas
import contents.ReaderSetting
import org.json.JSONObject

// The rows of each page of the reader's panels and what a tap on one does: the settings calls
// that ReaderComposables.ContentsScreen and SettingItem make.

/** The page of one setting's choices, under the page it was opened from. */
class OptionsNode(@JvmField val setting: StatCard, parent: SettingsNode?) : SettingsNode(setting.subtitle, parent)

fun rows(cards: List<StatCard>): List<ReaderSetting> = cards.map { ReaderSetting(it) }

// Bumped when a row's action changes the list it stands in (a removed font, bookmark or clipping):
// the list reads it, so it is built again.
private val rowsChanged = E.j0_2(0)

/** A first-commit item lambda drawn as the row at [index] of its list. */
private fun at(index: Int, row: j2.g_2) = { scope: Any?, composer: Any?, changed: Any? -> row.g(scope, index, composer, changed) }

/** The panel's navigate as the first-commit rows call it: j2.c_2 (ReaderNavigationActions) or Action1 (StateCallbackAction). */
private class PanelNavigate(private val navigate: (SettingsNode?) -> Unit) : j2.c_2, app.func.Action1 {
    override fun o(value: Any?): Any { navigate(value as SettingsNode?); return Unit }
    override fun invoke(value: Any?): Any? = o(value)
}

fun ReaderSettings.entriesFor(page: SettingsNode): List<ReaderSetting> {
    val activity = host
    rowsChanged.intValue
    return when {
        page === SettingsCategory.FONT ->
            listOf(ReaderSetting(null, page = SettingsItem("Choose Font", SettingsCategory.FONT))) + rows(ReaderSettings.fontSettings)
        page === SettingsCategory.READER_SETTINGS -> listOf(
            DisplaySettings.DISPLAY, StatusBarSettings.STATUS_BAR, ControlsNode.CONTROLS,
            SettingsGroup("Dictionary", page),
        ).map { ReaderSetting(null, page = it) } + ReaderSetting(null, rowFor = { ReaderListItem(activity, it, page, rowsChanged) })
        page === DisplaySettings.DISPLAY -> rows(ReaderSettings.displaySettings)
        page === StatusBarSettings.STATUS_BAR -> rows(listOf(ReaderSettings.statusBar) + ReaderSettings.statusBarSettings)
        page === ControlsNode.CONTROLS -> rows(ReaderSettings.touchSettings)
        page is OptionsNode -> page.setting.labels.indices.map { ReaderSetting(page.setting, it) }
        activity == null -> emptyList()
        page === SettingsCategory.FOOTNOTES -> activity.getLinksInPage().map { (label, target) ->
            ReaderSetting(null, label = label, target = target)
        }.ifEmpty { listOf(ReaderSetting(null, row = ComposableLambdas.lambda1205575201)) }
        page is ChaptersNode && page.kind == 0 -> activity.getTocItems().let { toc ->
            // The current chapter's row is bold with a check (ChapterRowContent), as ContentsScreen picks it;
            // a tap opens the chapter at the entry's fragment and closes the panel (ItemRowLambda).
            val current = toc.indexOfLast { it.position <= activity.position }.coerceAtLeast(0)
            toc.mapIndexed { index, entry ->
                ReaderSetting(null, label = entry.title, rowFor = { onDone -> at(index, ItemRowLambda(toc, activity, onDone, current)) })
            }
        }
        // A bookmark row (FontListRowLambda 1) goes to it; a long press deletes it. The hint follows the rows.
        page is ChaptersNode && page.kind == 1 -> activity.getBookmarks().let { bookmarks ->
            bookmarks.indices.map { index -> ReaderSetting(null, rowFor = { onDone -> at(index, FontListRowLambda(bookmarks, activity, onDone, rowsChanged, 1)) }) }
        }.let { if (it.isEmpty()) listOf(ReaderSetting(null, row = ComposableLambdas.lambda1448072828)) else it + ReaderSetting(null, row = ComposableLambdas.lambda_1343430189) }
        // A clipping row (FontListRowLambda 0) opens its page; a long press deletes it.
        page is ChaptersNode -> (activity.getClippingsStore().items as List<JSONObject>).let { clippings ->
            clippings.indices.map { index -> ReaderSetting(null, rowFor = { onDone -> at(index, FontListRowLambda(clippings, onDone, activity, rowsChanged)) }) }
        }.let { if (it.isEmpty()) listOf(ReaderSetting(null, row = ComposableLambdas.lambda71333605)) else it + ReaderSetting(null, row = ComposableLambdas.lambda1791494268) }
        page is ClippingNode -> listOf(
            ReaderSetting(null, row = ClippingItemContent(page, 0)),
            // Go to Passage closes the panel; Delete Clipping goes back to the clippings tab.
            ReaderSetting(null, rowFor = { ClippingActionButtons(activity, page, it, 0) }),
            ReaderSetting(null, rowFor = { ClippingActionButtons(activity, page, it, 1) }),
        )
        // Built-in fonts, then the font files found, sorted by name (FontListRowLambda 2: where each
        // comes from; a tap chooses it; fonts sent with Wi-Fi transfer can be removed).
        page is SettingsItem -> ArrayList<Any?>(ReaderSettings.fontResourceIds.keys.toList() + (ReaderUtils.listFontFiles(activity).keys as Set<String>).sorted()).let { fonts ->
            fonts.indices.map { index -> ReaderSetting(null, row = at(index, FontListRowLambda(fonts, activity, this, rowsChanged, 2))) }
        } + ReaderSetting(null, row = ComposableLambdas.lambda238063006)
        page is SettingsGroup -> ((ReaderUtils.listDictionaries(activity).keys as Set<String>).sorted() + "Android dictionary app").map { name ->
            ReaderSetting(null, label = name, action = { ReaderSettingAction(activity, name, E.j0_2(0), 0).invoke() })
        } + ReaderSetting(null, row = ComposableLambdas.lambda_410164451)
        // The node's transform takes the chosen index (DeferredAction: ActionCallback 5 sets the rate).
        page is LabelledTocNode -> (page.labels as List<String>).mapIndexed { index, label ->
            ReaderSetting(null, label = label, action = { page.transform.o(index) })
        }
        page is LookupResult -> listOf(
            page.entry?.let { ReaderSetting(null, label = it.definition) } ?: ReaderSetting(null, row = DefinitionItem(page, activity)),
            ReaderSetting(null, row = DefinitionItem(activity, page)),
        )
        page is ValuedSettingsNode -> listOf(ReaderSetting(null, row = ClippingItemContent(page, 1)))
        else -> emptyList()
    }
}

fun ReaderSettings.isEnabled(setting: ReaderSetting): Boolean =
    if (setting.option >= 0) getSettingIndex(setting.card) == setting.option else isSettingEnabled(setting.card)

/** Flips an on/off setting, or picks the option a row stands for. */
fun ReaderSettings.toggle(setting: ReaderSetting) =
    setSettingIndex(setting.card, if (setting.option >= 0) setting.option else if (isSettingEnabled(setting.card)) 0 else 1)

fun ReaderSettings.selectedOption(setting: ReaderSetting): Int = if (setting.card == null) 0 else getSettingIndex(setting.card)

/** The page a tap on a row opens: a setting's choices, a linked page, or none (the row's action ran). */
fun ReaderSettings.optionsPage(page: SettingsNode, setting: ReaderSetting): SettingsNode? {
    setting.action?.let { it(); return null }
    return setting.page ?: setting.card?.let { OptionsNode(it, page) } ?: page
}

/**
 * A panel row: the first-commit row when it has one (an item content, made with the panel's
 * navigate when it reports to it), else [otherwise].
 */
@Composable
fun PanelRow(scope: LazyItemScope, setting: ReaderSetting, navigate: (SettingsNode?) -> Unit, otherwise: @Composable () -> Unit) {
    val row = setting.row ?: setting.rowFor?.invoke(PanelNavigate(navigate)) ?: return otherwise()
    val content: M.a_2 = if (row is M.a_2) row else M.a_2(-1, row, true)
    content.invoke(scope, currentComposer, 0)
}
