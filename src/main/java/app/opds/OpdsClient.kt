/*
 * Both calls run a catalog job as a suspend block inside coroutineScope, so the caller suspends
 * until the job ends and any failure in it propagates. loadFeed returns the job's feed as is;
 * downloadFile first builds a book entry and a bare link from the href, then keeps only the file
 * of the Acquisition.
 */
package app.opds

import app.catalog.EntryType
import app.catalog.OpdsFeed
import app.catalog.OpdsServer
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Runs the catalog jobs of a ServerStore: FeedFetchJob for a feed, BookDownloadJob for a book file. */
internal object OpdsClient {
    @Suppress("UNCHECKED_CAST")
    suspend fun loadFeed(server: OpdsServer, href: String, store: ServerStore): OpdsFeed =
        coroutineScope(FeedFetchJob(store, server, href, null) as suspend CoroutineScope.() -> OpdsFeed)

    @Suppress("UNCHECKED_CAST")
    suspend fun downloadFile(server: OpdsServer, href: String, store: ServerStore, name: (String) -> String): File {
        // The title is the last path segment without its extension, passed through name: path
        // /books/moby.epub gives name("moby"); a segment without a dot is kept whole.
        val entry = OpdsEntry(EntryType.BOOK, name(URL(href).path.substringAfterLast('/').substringBeforeLast('.')), "", href)
        val job = BookDownloadJob(OpdsLink(href, "", emptyList(), ""), store, server, entry, { _: Any?, _: Any? -> Unit }, null)
        val acquisition = coroutineScope(job as suspend CoroutineScope.() -> Acquisition)
        // An Acquisition without a file, such as one carrying a publication or an external page,
        // ends in IllegalStateException.
        return acquisition.file ?: throw IllegalStateException("Catalog returned no book file")
    }
}
