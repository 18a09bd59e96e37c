/*
 * Loads two app lists from cacheSettings on the IO dispatcher, one after the other, into appsState
 * and recentState.
 */
package app.home2

import app.opds.EpubViewerAppsLoader
import app.opds.LauncherAppsLoader
import kotlinx.coroutines.Dispatchers
import app.catalog.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class DataRefresher(
    private val viewModel: HomeViewModel
) {
    suspend fun refresh() {
        viewModel.appsState.value = withContext(Dispatchers.IO, LauncherAppsLoader(viewModel.cacheSettings, null) as suspend CoroutineScope.() -> List<AppInfo>)
        // Runs only if the first load succeeded. Otherwise its exception propagates and
        // recentState is left unchanged.
        viewModel.recentState.value = withContext(Dispatchers.IO, EpubViewerAppsLoader(viewModel.cacheSettings, null) as suspend CoroutineScope.() -> List<AppInfo>)
    }
}
