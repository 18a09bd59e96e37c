package app.home2

import androidx.datastore.preferences.core.edit
import app.catalog.HomeItem
import app.opds.SaveEntryEffect
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope

/**
 * Persists one home entry through the launcher DataStore; nothing is kept in memory here.
 */
class RefreshItemsCoroutine(
    private val viewModel: HomeViewModel,
    private val item: HomeItem
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // edit applies the transform atomically and suspends until the write is stored.
        getLauncherDataStore2(viewModel.repository.context).edit(
            SaveEntryEffect(entry = item)
        )
    }
}
