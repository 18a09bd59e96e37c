package app.home2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.opds.SaveWidgetIdEffect
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Puts a picked (and, where needed, configured) widget in the home cover slot: stores its id and
 * switches the slot to "widget"; edit suspends until DataStore has written both.
 */
class CharUtils(
    private val viewModel: HomeViewModel,
    private val widgetId: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HomeViewModel, widgetId: Int, continuation: Continuation<*>?) : this(viewModel, widgetId)

    override suspend operator fun invoke(scope: CoroutineScope) {
        getLauncherDataStore2(viewModel.repository.context).edit(
            SaveWidgetIdEffect(widgetId, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
