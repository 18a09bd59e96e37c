/*
 * Syncs reading history for the home view model, then looks for books without covers. It skips the
 * sync while a load is running or when the repository reports no login. Otherwise it sets the
 * loading flag, runs syncRefresh on the IO dispatcher, posts a status message and restores the
 * flag. Afterwards it calls checkNetwork if any book in categoriesState has no cover path.
 */
package app.home2

import app.catalog.Book
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class SyncHistoryCoroutine(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    // The form of the launched coroutine block that MainActivity.onResume builds.
    constructor(viewModel: HomeViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke(scope: CoroutineScope) {
        val status = viewModel.searchQueryState
        val isLoading = viewModel.isLoading
        val originalLoading = isLoading.value
        // A call made while the flag is already true returns without syncing or checking covers.
        if (originalLoading) return
        if (!viewModel.appRepository.isLoggedIn()) {
            return
        }
        isLoading.value = true
        try {
            try {
                // syncRefresh runs off the calling dispatcher, and the status is set only after it
                // returns.
                withContext(Dispatchers.IO) {
                    viewModel.syncRefresh()
                }
                status.value = "Reading history synced"
            } catch (ex: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of reporting the offline
                // message.
                throw ex
            } catch (e: Exception) {
                status.value = "Reading saved offline; sync will retry when you return"
            }
        } finally {
            // The early return means originalLoading is false here, so the flag is cleared even
            // when the sync fails or is cancelled.
            isLoading.value = originalLoading
        }
        // Follow up when any book still has no cover
        val lst = viewModel.categoriesState.value as Iterable<Book>
        // An empty collection gives false at once. Any other iterable goes to any, which is true
        // as soon as one coverPath is null.
        val anyNoCover = if ((lst as? Collection<*>)?.isEmpty() == true) {
            false
        } else {
            lst.any { it.coverPath == null }
        }
        if (anyNoCover) {
            viewModel.checkNetwork()
        }
    }
}
