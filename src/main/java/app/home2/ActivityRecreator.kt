/*
 * Runs the sync client's connect step on the IO dispatcher, then recreates the activity. The class
 * is itself a suspend function of a coroutine scope, so it can be launched directly as a coroutine
 * body, and invoke just delegates to recreateAfterConnect.
 */
package app.home2

import app.opds.SyncClient
import com.garsavia.launcher.SyncAccountActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityRecreator(
    private val activity: SyncAccountActivity,
    private val repository: SyncClient
) : suspend (CoroutineScope) -> Unit {
    // The form of the launched coroutine block that the Disconnect button builds.
    constructor(activity: SyncAccountActivity, repository: SyncClient, continuation: Continuation<*>?) : this(activity, repository)

    override suspend fun invoke(scope: CoroutineScope) = recreateAfterConnect()

    suspend fun recreateAfterConnect() {
        withContext(Dispatchers.IO) { ConnectSyncCoroutine(repository)() }
        // Runs back on the caller's dispatcher once the IO work returns. If the connect step
        // throws, recreate is skipped and the exception propagates.
        activity.recreate()
    }
}
