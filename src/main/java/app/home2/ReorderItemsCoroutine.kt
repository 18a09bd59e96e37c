package app.home2

import androidx.datastore.preferences.core.edit
import app.catalog.ReorderTarget
import app.opds.SaveDirectorySetting
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the reorder target; edit suspends until DataStore has written the value.
 */
class ReorderItemsCoroutine(
    private val viewModel: HomeViewModel,
    private val item: ReorderTarget
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        getLauncherDataStore2(viewModel.repository.context).edit(
            SaveDirectorySetting(value = item)
        )
    }
}
