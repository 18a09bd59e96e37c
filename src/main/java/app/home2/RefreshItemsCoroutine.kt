/*
 * Saves one home item to the launcher preferences by running SaveEntryEffect inside a DataStore
 * edit when invoked as a coroutine block.
 */
package app.home2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.catalog.HomeItem
import app.opds.SaveEntryEffect
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RefreshItemsCoroutine(
    private val viewModel: HomeViewModel,
    private val item: HomeItem
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the primary constructor; the continuation argument is not stored.
     */
    constructor(viewModel: HomeViewModel, item: HomeItem, continuation: Continuation<*>?) : this(viewModel, item)

    override suspend operator fun invoke(scope: CoroutineScope) {
        getLauncherDataStore2(viewModel.repository.context).edit(
            SaveEntryEffect(item, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
