package app.settings

import androidx.compose.runtime.MutableState
import app.update.LatestReleaseFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The launcher update check behind LauncherComposables.runSync (Settings opened, or the version
 * label tapped when forced): LatestReleaseFetcher off the main thread, its newer release (or null)
 * into result. A failed check leaves result as it was. running goes back to false in every case,
 * so the next check can start.
 */
class SyncTask(
    private val forced: Boolean,
    private val progress: MutableState<Any?>,
    private val result: MutableState<Any?>,
    private val running: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    constructor(forced: Boolean, progress: MutableState<Any?>, result: MutableState<Any?>, running: MutableState<Any?>, continuation: Continuation<*>?) :
        this(forced, progress, result, running)

    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            result.value = withContext(Dispatchers.IO, LatestReleaseFetcher(2, null) as suspend CoroutineScope.() -> Any?)
        } catch (e: Exception) {
            // An unreachable or unreadable manifest is no release; the label keeps the version.
        } finally {
            running.value = false
        }
    }
}
