/*
 * A coroutine body that does nothing while a load is in progress; otherwise it runs
 * FlushSyncCoroutine on the IO dispatcher and then, back on the caller's context, sets the
 * connection status to "Disconnected".
 */
package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetDisconnectedJob(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    // Java launches this directly as a coroutine body and passes a trailing continuation.
    constructor(viewModel: HomeViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        if (viewModel.isLoading.value) return
        withContext(Dispatchers.IO) { FlushSyncCoroutine(viewModel)() }
        viewModel.connectionStatus.value = "Disconnected"
    }
}
