package contents

import app.reader.SettingsNode
import app.reader.StatCard

/**
 * One row of a reader panel (ReaderComposables.ContentsScreen): a stored setting ([card]), one of
 * its options on the setting's own page ([option] >= 0), a link to another page ([page]), a
 * row that runs [action] and closes the panel (a dictionary, a page rate), or a first-commit row.
 * Rows of one setting are equal, so a change can be told by its setting.
 */
class ReaderSetting @JvmOverloads constructor(
    @JvmField val card: StatCard?,
    @JvmField val option: Int = -1,
    @JvmField val page: SettingsNode? = null,
    @JvmField val label: String = "",
    @JvmField val action: (() -> Unit)? = null,
    // A link on the page: its target ("file.xhtml#id"), followed by ReaderComposables.FootnoteEntry.
    @JvmField val target: String? = null,
    // A first-commit item content drawn instead (app.reader.ClippingItemContent, DefinitionItem, a
    // FontListRowLambda font row, an EmptyStateItem lambda).
    @JvmField val row: Any? = null,
    // A first-commit row made with the panel's navigate as its onDone (app.reader.ClippingActionButtons,
    // ItemRowLambda, FontListRowLambda bookmark and clipping rows).
    @JvmField val rowFor: ((j2.c_2) -> Any)? = null,
) {
    val title: String get() = when {
        card == null -> page?.title ?: label
        option >= 0 -> card.labels[option] as String
        else -> card.subtitle
    }
    val tag: String get() = card?.icon ?: ""
    // An option row is shown as a toggle (checked when it is the chosen one); a link shows no value.
    val options: List<String> get() = if (card == null) LINK_OPTIONS else if (option >= 0) app.reader.ReaderSettings.TOGGLE_OPTIONS else card.labels as List<String>

    override fun equals(other: Any?) = other === this || (other is ReaderSetting && card != null && other.card === card)
    override fun hashCode() = card?.hashCode() ?: System.identityHashCode(this)

    companion object {
        @JvmField val LINK_OPTIONS: List<String> = listOf("")
    }
}
