package app.home2

import app.opds.SyncClient
import com.garsavia.launcher.SyncAccountActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityRecreator(
    private val activity: SyncAccountActivity,
    private val repository: SyncClient
) {
    suspend fun recreateAfterConnect() {
        withContext(Dispatchers.IO) { ConnectSyncCoroutine(repository)() }
        // Runs only once connecting returns; a thrown error skips the recreate.
        activity.recreate()
    }
}
