package app.home2

import app.catalog.OpdsServer
import kotlinx.coroutines.CoroutineScope

class MoveItemCoroutine(
    private val viewModel: HomeViewModel,
    private val item: OpdsServer
) {
    /**
     * Unlike the sibling setters, this goes through installedApps rather than the DataStore.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.serverStore.addOrUpdateServer(item)
    }
}
