/*
 * Saves a reorder target to the launcher preferences by running SaveDirectorySetting inside a
 * DataStore edit when invoked as a coroutine block.
 */
package app.home2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.catalog.ReorderTarget
import app.opds.SaveDirectorySetting
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ReorderItemsCoroutine(
    private val viewModel: HomeViewModel,
    private val item: ReorderTarget
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the primary constructor; the continuation argument is not stored.
     */
    constructor(viewModel: HomeViewModel, item: ReorderTarget, continuation: Continuation<*>?) : this(viewModel, item)

    override suspend operator fun invoke(scope: CoroutineScope) {
        getLauncherDataStore2(viewModel.repository.context).edit(
            SaveDirectorySetting(item, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
