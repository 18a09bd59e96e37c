package app.home2

import app.launcher.ui.executeInScope
import app.opds.SaveKeyLongEffect
import app.opds.getLauncherDataStore2

class SyncTimestampSaver(
    private val viewModel: HomeViewModel,
    private val key: String
) {
    suspend fun save() {
        // Stores the moment of saving as epoch milliseconds under the given key.
        val now = System.currentTimeMillis()
        getLauncherDataStore2(viewModel.repository.context).executeInScope(SaveKeyLongEffect(key, now))
    }
}
