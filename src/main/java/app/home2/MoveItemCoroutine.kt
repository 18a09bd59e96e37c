/*
 * Passes one OPDS server to the view model's server store through addOrUpdateServer when run as a
 * coroutine block.
 */
package app.home2

import app.catalog.OpdsServer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class MoveItemCoroutine(
    private val viewModel: HomeViewModel,
    private val item: OpdsServer
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the primary constructor and does not keep the continuation.
     */
    constructor(viewModel: HomeViewModel, item: OpdsServer, continuation: Continuation<*>?) : this(viewModel, item)

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.serverStore.addOrUpdateServer(item)
    }
}
