/*
 * Saves a sort order to the launcher preferences by running SaveFolderSetting inside a single
 * DataStore edit when invoked.
 */
package app.home2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.catalog.SortOrder
import app.opds.SaveFolderSetting
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SetSortOrderCoroutine(
    private val viewModel: HomeViewModel,
    private val item: SortOrder
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the primary constructor; the continuation argument is not stored.
     */
    constructor(viewModel: HomeViewModel, item: SortOrder, continuation: Continuation<*>?) : this(viewModel, item)

    override suspend operator fun invoke(scope: CoroutineScope) {
        getLauncherDataStore2(viewModel.repository.context).edit(
            SaveFolderSetting(item, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
