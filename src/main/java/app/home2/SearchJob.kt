package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class SearchJob(private val viewModel: HomeViewModel, private val query: String) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HomeViewModel, query: String, continuation: Continuation<*>?) : this(viewModel, query)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Runs off the main thread, then rescans the books (refresh; loadBooks reloads only the
        // app lists). A scan already running is not restarted.
        withContext(Dispatchers.IO, FileDeleteJob(query, null) as suspend CoroutineScope.() -> Any?)
        viewModel.refresh()
    }
}
