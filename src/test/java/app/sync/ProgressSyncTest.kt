/*
 * Checks progress, stats and clipping sync between SyncClient and one SyncServer stub shared by
 * the whole class. The stub is started in @BeforeClass and closed in @AfterClass. Each test logs
 * in a fresh user named with System.nanoTime(), so the shared server holds no documents or
 * progress from earlier tests. The account JSON is kept for direct API calls. devices() reads the
 * per-device progress list stored for a document.
 */
package app.sync

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.catalog.Book
import app.home2.LoginCoroutine
import app.internal.Account
import app.opds.SyncClient
import app.reader.ClippingStore
import app.stats.ReadingStatsCacheWriter
import app.stats.StatsLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sync.uploadProgress
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProgressSyncTest {
    companion object {
        lateinit var server: Stub

        @BeforeClass @JvmStatic fun start() { server = Stub("SyncServer") }

        @AfterClass @JvmStatic fun stop() = server.close()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var client: SyncClient
    private lateinit var account: JSONObject

    @Before
    fun logIn() {
        client = SyncClient(context)
        val user = "reader" + System.nanoTime()
        LoginCoroutine(client, Account().apply { value = server.url }, user, "pw", true)()
        account = client.readAccount()!!
    }

    private fun devices(document: String) =
        SyncClient.requestJson(client, account, "/api/v1/progress/$document", null, 12).getJSONArray("devices")

    @Test
    fun pushedPositionReachesTheServerThroughTheBackgroundSync() {
        client.pushProgress("doc1", "Title", "Author", "book.epub", 0.42, "chapter:1:20", System.currentTimeMillis())
        SyncClient.flush(context)
        val deadline = System.currentTimeMillis() + 10000
        // Polls every 50 ms, for at most 10000 ms, until SyncClient.proxy is null and no
        // preference key ends in ":doc1". The asserts then run even if the deadline passed first.
        while ((SyncClient.proxy != null || client.preferences.all.keys.any { it.endsWith(":doc1") }) && System.currentTimeMillis() < deadline) Thread.sleep(50)

        val device = devices("doc1").getJSONObject(0)
        assertEquals(client.deviceId, device.getString("device_id"))
        assertEquals("chapter:1:20", device.getString("progress"))
        assertEquals(0.42, device.getDouble("percentage"), 0.0)
        assertEquals("book.epub", device.getJSONObject("metadata").getString("filename"))
    }

    @Test
    fun closingTheReaderUploadsThePositionUnderTheServerDocumentOfTheSameTitle() {
        // The cover pass adds the book to the synced library just after it looked the (empty) library up.
        client.findOrCreateBook("The Title!", "A. Author")
        // The library's first item is the book just added, since each test's user starts with an
        // empty library.
        val document = client.apiRequest(account, "/api/v1/documents").getJSONArray("items").getJSONObject(0).getString("document")
        val file = File(context.filesDir, "title.epub").apply { writeText("epub") }

        // The local title "the title" differs from the server's "The Title!" in case and
        // punctuation, yet the upload lands under that server document.
        runBlocking { uploadProgress(context, client.accountId()!!, Book(file.path, "the title", "a author", null, file.lastModified()), 2, 40, 0.3, "chapter:2:40", System.currentTimeMillis()) }

        assertEquals("chapter:2:40", devices(document).getJSONObject(0).getString("progress"))
    }

    @Test
    fun olderLocalPositionDoesNotOverwriteANewerOneFromAnotherDevice() {
        client.apiRequest(account, "/api/v1/progress", JSONObject().put("document", "doc2").put("device_id", "tablet")
            .put("progress", "chapter:9:0").put("percentage", 0.9))
        // The local position is stamped 120000 ms, two minutes, in the past, so it is older than
        // the tablet's entry just posted.
        client.saveProgress("doc2", "Title", "", "book.epub", 0.1, "chapter:0:0", System.currentTimeMillis() - 120000)
        client.syncProgress()

        assertEquals(1, devices("doc2").length())
        assertEquals("tablet", devices("doc2").getJSONObject(0).getString("device_id"))
        // The sync also drops the local pending entry for doc2 rather than keeping it.
        assertTrue(client.preferences.all.keys.none { it.endsWith(":doc2") })
    }

    @Test
    fun readingStatsAreFetchedAndCachedForTheAccount() {
        client.saveProgress("doc3", "Done", "Someone", "done.epub", 1.0, "chapter:3:0", System.currentTimeMillis())
        client.syncProgress()

        @Suppress("UNCHECKED_CAST")
        val stats = runBlocking(block = ReadingStatsCacheWriter(client, null) as suspend CoroutineScope.() -> JSONObject)

        // A percentage of 1.0 counts as finished, giving one finished book and one reading day.
        assertEquals(1, stats.getJSONObject("summary").getInt("finished"))
        assertEquals(1, stats.getJSONObject("activity").getJSONArray("days").length())
        assertEquals("doc3", stats.getJSONArray("books").getJSONObject(0).getString("document"))
        val key = SyncClient.computeAccountKey(account)
        assertEquals(key, SyncClient.cachedAccount!!.first)
        // The stats are cached in SyncClient.cachedAccount under the account key and also in a
        // file named after that key in the sync directory.
        assertTrue(File(client.syncDir, "$key-stats.json").isFile)

        // A new start reads the cached stats back from the file.
        SyncClient.cachedAccount = null
        @Suppress("UNCHECKED_CAST")
        val cached = runBlocking(block = StatsLoader(client, null) as suspend CoroutineScope.() -> JSONObject?)
        assertEquals(stats.toString(), cached.toString())

        // The account screen's "Reading stats" summary.
        val view = TextView(context)
        runBlocking(block = app.home2.StatsLoader(view, client, null))
        assertEquals("1 books · 1 finished\n0 estimated pages\n1 reading days", view.text.toString())
    }

    @Test
    fun clippingsAreUploadedAndPulledIntoAnotherStore() {
        // Clipping sync is switched on before any syncClippings call, and commit writes it
        // synchronously so it applies at once.
        client.preferences.edit().putBoolean("sync_clippings", true).commit()
        val local = ClippingStore(File(context.filesDir, "clips-a"), "/Books/a.epub")
        local.write(listOf(JSONObject().put("id", "c1").put("text", "A line").put("created_at", 5).put("pending", true)), emptyList<String>())
        client.syncClippings("doc4", local)
        assertTrue(local.items.none { it.optBoolean("pending") })

        val other = ClippingStore(File(context.filesDir, "clips-b"), "/Books/a.epub")
        // A second store for the same book path starts empty and pulls the clipping from the
        // server.
        client.syncClippings("doc4", other)
        assertEquals("A line", other.items.single().getString("text"))

        local.removeItem("c1")
        client.syncClippings("doc4", local)
        client.syncClippings("doc4", other)
        // Removing c1 locally and syncing both stores carries the deletion through the server to
        // the other store.
        assertTrue(other.items.isEmpty())
    }
}
