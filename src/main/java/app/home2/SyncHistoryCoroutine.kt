package app.home2

import kotlin.coroutines.Continuation
import app.catalog.Book
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncHistoryCoroutine(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    // Java launches this directly as a coroutine body and passes a trailing continuation.
    constructor(viewModel: HomeViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val status = viewModel.searchQueryState
        val isLoading = viewModel.isLoading
        val originalLoading = isLoading.value
        // A sync already in progress makes this call a no-op, so syncs never overlap.
        if (originalLoading) return
        // When unreachable, leave the loading flag and status text untouched.
        if (!viewModel.appRepository.isReachable()) {
            return
        }
        isLoading.value = true
        try {
            try {
                withContext(Dispatchers.IO) {
                    viewModel.syncRefresh()
                }
                status.value = "Reading history synced"
            } catch (ex: CancellationException) {
                throw ex
            } catch (e: Exception) {
                status.value = "Reading saved offline; sync will retry when you return"
            }
        } finally {
            // Always resets to false, since a true value returned early above.
            isLoading.value = originalLoading
        }
        // Follow up when any book still has no cover
        val lst = viewModel.categoriesState.value as Iterable<Book>
        // An empty list needs no network follow-up.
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
