package app.home2

import androidx.datastore.preferences.core.edit
import app.opds.SaveFlagAEffect
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the pinned flag; edit suspends until DataStore has written it.
 */
class SetPinnedCoroutine(
    private val viewModel: HomeViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        getLauncherDataStore2(viewModel.repository.context).edit(
            SaveFlagAEffect(value = enabled)
        )
    }
}
