/*
 * Rescans the configured book folders on the IO dispatcher and replaces categoriesState with the
 * result. If the app repository reports a login, it then runs the network check. menuOpenState
 * stays true for the whole run and is reset in finally.
 */
package app.home2

import app.opds.BookFileScanner
import kotlinx.coroutines.Dispatchers
import app.catalog.Book
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class CoverSaver(
    private val viewModel: HomeViewModel
) {
    // HomeViewModel runs it as CoverSaver(this)().
    suspend operator fun invoke() = save()

    suspend fun save() {
        viewModel.menuOpenState.value = true
        try {
            viewModel.categoriesState.value = withContext(Dispatchers.IO,
                BookFileScanner(viewModel.bookRepository, viewModel.displaySettingsFlow.value.bookFolders, null) as suspend CoroutineScope.() -> List<Book>
            )
            if (viewModel.appRepository.isLoggedIn()) viewModel.checkNetwork()
        } finally {
            viewModel.menuOpenState.value = false
        }
    }
}
