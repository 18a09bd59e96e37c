package app.opds.ui2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.catalog.OpdsEntry
import app.catalog.OpdsLink
import app.catalog.OpdsServer
import app.catalog.ui.ComposeHelpersKt
import app.opds.Acquisition
import app.opds.BookDownloadJob
import app.opds.OpdsClient
import app.opds.OpenSearchUrlResolver
import app.opds.ServerStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/*
 * The catalog screen's jobs, handed to ComposeHelpersKt.launchFeedLoad by PageDetailLoader,
 * LoadingDetailsAction and DownloadProgress (the continuation argument is always null: the job runs
 * as a suspend block).
 */

/** Loads an entry's full record through its self link into the detail state (kind 0 refreshes availability, 1 opens the details). */
class BookLoadCoroutine(val store: ServerStore, val server: OpdsServer, val entry: OpdsEntry, val detail: E.f0_2, continuation: a2.d_2?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        detail.value = store.findBookEntry(server, entry)
    }
}

/**
 * Downloads one acquisition link with BookDownloadJob, its progress in the status state: a saved book
 * is announced and onSaved runs, a publication the catalog returns instead becomes the detail,
 * a web page opens in the browser.
 */
class SpanRange(val store: ServerStore, val server: OpdsServer, val entry: OpdsEntry, val link: OpdsLink, val status: E.f0_2, val detail: E.f0_2,
                val context: Context, val onSaved: j2.a_2, val signIn: E.f0_2, continuation: a2.d_2?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val progress = app.home.MultiActionCallback(2, status)
        val job = BookDownloadJob(link, store, server, entry, progress, null)
        val result = withContext(Dispatchers.IO) { coroutineScope(job as suspend CoroutineScope.() -> Acquisition) }
        val file = result.file
        when {
            file != null -> {
                Handler(Looper.getMainLooper()).post { Toast.makeText(context, "Saved to Books: ${file.name}", Toast.LENGTH_LONG).show() }
                onSaved.c()
            }
            result.publication != null -> detail.value = result.publication
            result.externalUrl != null -> ComposeHelpersKt.openCatalogLink(context, result.externalUrl)
        }
    }
}

/** Runs a search (SearchEffect): OpenSearchUrlResolver fills the template, the result feed is pushed as the next page. */
class BookActionCoroutine(val fields: Map<*, *>, val store: ServerStore, val server: OpdsServer, val page: PageKey, val searchUrl: String?, val navigator: O.u_2,
                          val feed: E.f0_2, val detail: E.f0_2, val searchOpen: E.f0_2, continuation: a2.d_2?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val query = (fields["searchTerms"] ?: fields["q"] ?: fields["query"] ?: fields.values.first()) as String
        val resolver = OpenSearchUrlResolver(server, page.path, searchUrl ?: "", store, query, fields, null)
        val url = withContext(Dispatchers.IO) { coroutineScope(resolver as suspend CoroutineScope.() -> String) }
        val result = withContext(Dispatchers.IO) { OpdsClient.loadFeed(server, url, store) }
        navigator.add(PageKey(url, result.searchTemplate))
        feed.value = result
        detail.value = null
        searchOpen.value = false
    }
}
