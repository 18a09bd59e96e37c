package app.home2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetDisconnectedJob(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        // Does nothing while loading.
        if (viewModel.isLoading.value) return
        // If this throws, the status is not set to "Disconnected".
        withContext(Dispatchers.IO) { FlushSyncCoroutine(viewModel)() }
        viewModel.connectionStatus.value = "Disconnected"
    }
}
