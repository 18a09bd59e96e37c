package app.home2

import androidx.datastore.preferences.core.edit
import app.opds.launcherDataStore

class ClearCacheJob(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        // Clears every key in the launcher data store.
        viewModel.repository.context.launcherDataStore.edit { it.clear() }
    }
}
