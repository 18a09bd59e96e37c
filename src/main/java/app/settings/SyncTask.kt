package app.settings

import androidx.compose.runtime.MutableState
import app.update.LatestReleaseFetcher
import app.update.Release
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The update check that LauncherComposables.runSync starts: the newer release, or null, goes
 * to result, and running is cleared at the end. A check the user asked for (forced) also says so
 * in progress, the version label's text, when there is no update or the check fails.
 */
class SyncTask(
    private val forced: Boolean,
    private val progress: MutableState<Any?>,
    private val result: MutableState<Any?>,
    private val running: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    constructor(forced: Boolean, progress: MutableState<Any?>, result: MutableState<Any?>, running: MutableState<Any?>, continuation: Continuation<*>?) :
        this(forced, progress, result, running)

    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val release = withContext(Dispatchers.IO, LatestReleaseFetcher(2, null) as suspend CoroutineScope.() -> Release?)
            result.value = release
            if (forced && release == null) progress.value = "Up to date"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (forced) progress.value = "Update check failed"
        } finally {
            running.value = false
        }
    }
}
