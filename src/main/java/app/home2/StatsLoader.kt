/*
 * Fetches reading stats as JSON through the sync client on the IO dispatcher and writes a
 * three-line summary into a TextView. The class is a suspend function of a coroutine scope so it
 * can be launched as a coroutine body. Any failure other than cancellation replaces the text with
 * the exception message.
 */
package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.widget.TextView
import app.opds.SyncClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StatsLoader(
    private val statsView: TextView,
    private val repository: SyncClient
) : suspend (CoroutineScope) -> Unit {
    // Java launches this directly as a coroutine body and passes a trailing continuation.
    constructor(statsView: TextView, repository: SyncClient, continuation: Continuation<*>?) : this(statsView, repository)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            val stats = withContext(Dispatchers.IO) { LoadSyncCoroutine(repository)() }
            val books = stats.getJSONArray("books")
            // A book counts as finished when finished_at is present and not JSON null. For
            // example, 5 books with 2 non-null values give "5 books · 2 finished".
            val finished = (0 until books.length()).count { !books.getJSONObject(it).isNull("finished_at") }
            // pages_total uses optInt, so a missing value shows 0. A missing books or days array
            // throws instead and ends up in the catch.
            statsView.text = "${books.length()} books · $finished finished\n${stats.optInt("pages_total")} estimated pages\n${stats.getJSONArray("days").length()} reading days"
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            statsView.text = error.message
        }
    }
}
