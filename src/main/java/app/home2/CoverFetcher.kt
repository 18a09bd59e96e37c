/*
 * Looks up covers for the books in categoriesState that have none, one at a time on the IO
 * dispatcher, and swaps each successful result into the list. isLoading guards against overlapping
 * runs and is cleared in finally whatever happens. searchQueryState carries the progress and
 * result text.
 */
package app.home2

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoverFetcher(
    private val viewModel: HomeViewModel
) {
    // HomeViewModel.checkNetwork runs it as CoverFetcher(this)().
    suspend operator fun invoke() = fetchCovers()

    suspend fun fetchCovers() {
        // If a run is already marked as loading, this call does nothing.
        if (viewModel.isLoading.value) return
        viewModel.isLoading.value = true
        try {
            // The book list is taken once at the start, so books added later are not checked in
            // this run.
            val books = viewModel.categoriesState.value.filter { it.coverPath == null }
            var fetchedCount = 0
            books.forEachIndexed { index, book ->
                viewModel.searchQueryState.value = "Looking up covers: ${index + 1}/${books.size}"
                val fetched = withContext(Dispatchers.IO) { BookSyncCoroutine(viewModel, book)() }
                if (fetched.coverPath != null) {
                    fetchedCount += 1
                    // Matches by filePath against the current list rather than the snapshot, so
                    // other changes to categoriesState made during the run survive. For example,
                    // with 3 books checked and 2 covers found, the summary reads "Fetched 2 covers
                    // (3 books checked)".
                    viewModel.categoriesState.value = viewModel.categoriesState.value.map {
                        if (it.filePath == book.filePath) fetched else it
                    }
                }
            }
            viewModel.searchQueryState.value = "Fetched $fetchedCount covers (${books.size} books checked)"
        } catch (error: CancellationException) {
            // Cancellation is rethrown so it is not shown as a lookup failure. The finally block
            // still clears isLoading.
            throw error
        } catch (error: Exception) {
            viewModel.searchQueryState.value = error.message ?: "Cover lookup failed; saved covers are available offline"
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
