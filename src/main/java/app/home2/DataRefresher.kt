package app.home2

import app.opds.EpubViewerAppsLoader
import app.opds.LauncherAppsLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataRefresher(
    private val viewModel: HomeViewModel
) {
    suspend fun refresh() {
        // Both loads run on IO one after the other; each state is set on return.
        viewModel.appsState.value = withContext(Dispatchers.IO) { LauncherAppsLoader(viewModel.cacheSettings)() }
        viewModel.recentState.value = withContext(Dispatchers.IO) { EpubViewerAppsLoader(viewModel.cacheSettings)() }
    }
}
