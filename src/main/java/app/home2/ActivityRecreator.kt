package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.opds.SyncClient
import com.garsavia.launcher.SyncAccountActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityRecreator(
    private val activity: SyncAccountActivity,
    private val repository: SyncClient
) : suspend (CoroutineScope) -> Unit {
    // Java launches this directly as a coroutine body and passes a trailing continuation.
    constructor(activity: SyncAccountActivity, repository: SyncClient, continuation: Continuation<*>?) : this(activity, repository)

    override suspend fun invoke(scope: CoroutineScope) = recreateAfterConnect()

    suspend fun recreateAfterConnect() {
        withContext(Dispatchers.IO) { ConnectSyncCoroutine(repository)() }
        // Runs only once connecting returns; a thrown error skips the recreate.
        activity.recreate()
    }
}
