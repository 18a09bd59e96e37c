package app.home2

import androidx.datastore.preferences.core.edit
import app.opds.SaveFlagBEffect
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the hidden flag; edit suspends until DataStore has written it.
 */
class SetHiddenCoroutine(
    private val viewModel: HomeViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        getLauncherDataStore2(viewModel.repository.context).edit(
            SaveFlagBEffect(value = enabled)
        )
    }
}
