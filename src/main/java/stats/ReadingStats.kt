@file:JvmName("ReadingStatsKt")
package stats

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.opds.SyncClient
import app.stats.ReadingStatsCacheWriter
import app.stats.StatsLoader
import app.stats.StatsScreen
import java.time.LocalDate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Loads the stats: first the cached stats of the current account (memory, then the file), then the
 * server's (which are cached again). A failure leaves what is shown and reports its message.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadReadingStats(
    client: SyncClient,
    signInLauncher: ActivityResultLauncher<Any?>,
    context: Context,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    stats: MutableState<JSONObject?>,
) {
    loading.value = true
    try {
        if (stats.value == null) {
            stats.value = withContext(Dispatchers.IO, StatsLoader(client, null) as suspend CoroutineScope.() -> JSONObject?)
        }
        stats.value = withContext(Dispatchers.IO, ReadingStatsCacheWriter(client, null) as suspend CoroutineScope.() -> JSONObject)
        error.value = null
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (failure: Exception) {
        error.value = failure.message ?: "Could not load reading stats"
    } finally {
        loading.value = false
    }
}

// The Overview/Timeline tab buttons (kind 0): select the tab.
class TabSelectAction(private val kind: Int, private val showTimeline: MutableState<Boolean>, private val timeline: Boolean) : () -> Unit {
    override fun invoke() {
        showTimeline.value = timeline
    }
}

// The stats list's content: StatsScreen, argument for argument.
fun ReadingStatsItems(
    message: String?,
    hasDevices: Boolean,
    finishedBooks: List<JSONObject>,
    activeBooks: List<JSONObject>,
    readingDays: Set<LocalDate>,
    activity: JSONObject,
    showTimeline: MutableState<Boolean>,
    books: List<JSONObject>,
    summary: JSONObject,
    titles: Map<String, String>,
): LazyListScope.() -> Unit = s.f_2.content(
    StatsScreen(message, hasDevices, ArrayList(finishedBooks), ArrayList(activeBooks), readingDays, activity, E.StateRef(showTimeline), books, summary, LinkedHashMap(titles)),
) as LazyListScope.() -> Unit
