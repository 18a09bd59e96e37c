package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
class LoadAccountJob(private val viewModel: HomeViewModel, private val id: String) : suspend (CoroutineScope) -> Unit {
    // Java launches this directly as a coroutine body and passes a trailing continuation.
    constructor(viewModel: HomeViewModel, id: String, continuation: Continuation<*>?) : this(viewModel, id)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Removes the server with this id, and the servers flow then updates.
        viewModel.serverStore.removeServer(id)
    }
}
