/*
 * Fetches one nullable reading-state entry from libraryLoader on the IO dispatcher and stores it
 * in selectedBookState.
 */
package app.home2

import app.opds.NewestEntryPicker
import kotlinx.coroutines.Dispatchers
import app.catalog.ExternalReadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ListLoader(
    private val viewModel: HomeViewModel
) {
    suspend fun load() {
        viewModel.selectedBookState.value = withContext(Dispatchers.IO, NewestEntryPicker(viewModel.libraryLoader, null) as suspend CoroutineScope.() -> ExternalReadingState?)
    }
}
