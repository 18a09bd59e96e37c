package app.home2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchJob(private val viewModel: HomeViewModel, private val query: String) {
    suspend operator fun invoke() {
        // Runs off the main thread, then reloads books. The reload does nothing without permission
        // or while a refresh is running.
        withContext(Dispatchers.IO) { FileDeleteJob(query)() }
        viewModel.loadBooks()
    }
}
