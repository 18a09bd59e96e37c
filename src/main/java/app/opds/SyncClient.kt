/*
 * Keeps reading progress and clippings in step with a sync server over JSON HTTP requests, and
 * looks up or registers the books they belong to. Nearly every operation starts with readAccount,
 * derives an account key from the server and username, and sends through sendRequest. sendRequest
 * adds the auth headers, turns error statuses into exceptions and caps the response size. Document
 * ids, document lists and covers are cached as files in syncDir, under hashed names that give each
 * account and each local file version its own entries. saveProgress queues entries in pendingPrefs
 * and syncProgress drains them; both take progressLock so a save made during a sync is kept.
 */
package app.opds

import android.content.Context
import android.util.AtomicFile
import androidx.core.content.edit
import app.catalog.Book
import app.reader.ClippingStore
import app.reader.SortComparator
import app.util.PatternFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Pattern

@Suppress("MemberVisibilityCanBePrivate")
class SyncClient(context: Context) {
    /**
     * Kept in the no-backup directory, which Android auto backup leaves out; AtomicFile lets a
     * reader see a whole old or new file rather than a half-written one.
     */
    internal val accountFile =
        AtomicFile(java.io.File(context.noBackupFilesDir, "sync-account.json"))
    /**
     * Lives under the cache directory, which the system may clear, so every reader of these files
     * copes with them being missing.
     */
    @JvmField val syncDir =
        java.io.File(context.cacheDir, "sync").apply { mkdirs() }
    /**
     * Holds pending progress under keys of the form accountKey:document, plus the device id and
     * the sync_clippings switch.
     */
    @JvmField val pendingPrefs =
        context.getSharedPreferences("sync_pending", Context.MODE_PRIVATE)
    /**
     * Generated once and persisted, so later instances report the same id; syncProgress uses it to
     * skip this device's own remote entries.
     */
    val deviceId: String =
        pendingPrefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
            pendingPrefs.edit { putString("device_id", it) }
        }

    companion object {
        @Volatile @JvmField
        var cachedAccount: Pair<*, *>? = null

        @JvmField var proxy: kotlinx.coroutines.Job? = null
        @JvmField var sizeLimit = false
        @JvmField val digests = PatternFlags()
        /**
         * accountLock serializes whole syncProgress passes, while progressLock guards each pending
         * entry's read-compare-write against saveProgress.
         */
        val accountLock = Any()
        val progressLock = Any()
        /**
         * SupervisorJob lets one child coroutine fail without cancelling the others in this shared
         * IO scope.
         */
        @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)


        /**
         * Redirects are not followed automatically, so downloadCover can vet every hop itself;
         * timeouts are 8 s to connect and 12 s per read.
         */
        fun openConnection(url: URL): HttpURLConnection =
            (url.openConnection() as HttpURLConnection).apply {
                connectTimeout = 8000
                readTimeout = 12000
                instanceFollowRedirects = false
                setRequestProperty("Accept", "application/json, image/*")
            }

        /**
         * Without a body the connection keeps HttpURLConnection's default GET and the method
         * argument is unused. The connection is disconnected in finally on every path, including
         * the thrown errors.
         */
        fun sendRequest(
            account: JSONObject,
            path: String,
            body: JSONObject?,
            method: String
        ): JSONObject {
            var connection = openConnection(URL(account.getString("server") + path))
            try {
                connection.setRequestProperty("x-auth-user", account.getString("username"))
                connection.setRequestProperty("x-auth-key", account.getString("key"))
                if (body != null) {
                    connection.requestMethod = method
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.outputStream.use { it.write(body.toString().toByteArray()) }
                }

                // read server response
                if (connection.responseCode == HttpURLConnection.HTTP_FORBIDDEN && path == "/users/create")
                    throw IllegalStateException("Sign-up is disabled or these account details are invalid. Try logging in.")
                // A 403 on sign-up was handled just above; any other 401 or 403 becomes a
                // SecurityException, which findMatchingDocument rethrows instead of falling back
                // to its stale cache.
                if (connection.responseCode == HttpURLConnection.HTTP_UNAUTHORIZED || connection.responseCode == HttpURLConnection.HTTP_FORBIDDEN)
                    throw SecurityException("Sync sign-in expired or incorrect")
                if (connection.responseCode == 402)
                    throw IllegalStateException("That username is already registered. Try Log in.")
                if (connection.responseCode !in 200..299)
                    throw IllegalStateException("Sync request failed (${connection.responseCode}); check the server address or registration settings")

                // guard against exceptionally large responses
                connection.inputStream.use { input ->
                    val buffer = java.io.ByteArrayOutputStream()
                    // The size check runs before each write, so a 2,097,000-byte buffer plus an
                    // 8,192-byte chunk exceeds 2,097,152 bytes and throws.
                    val chunk = ByteArray(8192)
                    while (true) {
                        val count = input.read(chunk)
                        when {
                            count < 0 -> break
                            buffer.size() + count > 2 * 1024 * 1024 -> throw IllegalStateException(
                                "Sync response is too large"
                            )

                            else -> buffer.write(chunk, 0, count)
                        }
                    }
                    // The body must be one JSON object; an array or invalid text makes the
                    // JSONObject constructor throw.
                    return JSONObject(buffer.toString("UTF-8"))
                }
            } finally {
                connection.disconnect()
            }
        }

        val cache get() = cachedAccount

        @JvmStatic fun flush(context: Context) = digests.sync(context)

        @JvmStatic fun accountKey(account: JSONObject) = computeAccountKey(account)

        @JvmStatic fun accountKeyOf(account: JSONObject) = computeAccountKey(account)

        @JvmStatic fun apiRequest(client: SyncClient, account: JSONObject, path: String, body: JSONObject?, mask: Int) = client.apiRequest(account, path, body)

        @JvmStatic fun requestJson(client: SyncClient, account: JSONObject, path: String, body: JSONObject?, mask: Int) = client.apiRequest(account, path, body)

        /**
         * Server and username are concatenated before hashing, so one username on two servers
         * gives two keys; this key prefixes every per-account cache file and pending entry.
         */
        fun computeAccountKey(account: JSONObject): String =
            PatternFlags.hashHex(
                (account.getString("server") + account.getString("username")).toByteArray(),
                "SHA-256"
            )
    }

    /**
     * A missing, unreadable or malformed account file all give null, which callers treat as logged
     * out.
     */
    fun readAccount(): JSONObject? {
        return runCatching {
            val text = accountFile.openRead().use { InputStreamReader(it, Charsets.UTF_8).readText() }
            JSONObject(text)
        }.getOrNull()
    }

    fun apiRequest(
        account: JSONObject,
        path: String,
        body: JSONObject? = null
    ): JSONObject {
        return sendRequest(account, path, body, "PUT")
    }

    @Synchronized
    fun logout() {
        // The key is read before accountFile is deleted, because getAccountKey returns null
        // afterwards; pending progress entries stay in pendingPrefs.
        getAccountKey()?.let { key ->
            AtomicFile(java.io.File(syncDir, "$key-stats.json")).delete()
            // The cached account is cleared only when its first value equals this account's key.
            cachedAccount?.takeIf { (it.first as? String) == key }?.let { cachedAccount = null }
        }
        accountFile.delete()
    }

    @Synchronized
    fun readingStats(): JSONObject {
        val account = readAccount() ?: throw IllegalStateException("Log in to view your reading stats")
        // tz is the negated offset in minutes: at UTC+2 getOffset gives 7,200,000 ms, and
        // -7,200,000 / 60000 is -120.
        return apiRequest(
            account,
            "/api/v1/stats/activity?tz=${-TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000}"
        )
    }

    /**
     * The name hashes path, modification time and current length, so editing, replacing or moving
     * the book gives a new entry; getDocumentId's id cache name builds on it.
     */
    internal fun getLocalFile(book: Book): java.io.File =
        java.io.File(
            syncDir,
            "local-" + PatternFlags.hashHex(
                "${book.filePath}:${book.lastModified}:${java.io.File(book.filePath).length()}"
                    .toByteArray(),
                "SHA-256"
            )
        )

    /**
     * The cache file's text is read as a path and returned only if that path is an existing file;
     * a missing cache or any read error gives null.
     */
    fun getLocalBookPath(book: Book): String? =
        runCatching { getLocalFile(book).readText().takeIf { java.io.File(it).isFile } }
            .getOrNull()

    fun isLoggedIn(): Boolean = readAccount() != null

    val preferences get() = pendingPrefs

    fun accountId(): String? = getAccountKey()

    fun accountKey(): String? = getAccountKey()

    fun isReachable(): Boolean = isLoggedIn()

    fun refresh() = syncProgress()

    fun currentAccountId(): String? = getAccountKey()

    fun fetchReadingStats(): JSONObject = readingStats()

    fun resolveBook(book: Book): String = getDocumentId(book)

    fun pushProgress(document: String, title: String, author: String, filename: String, percentage: Double, locator: String, timestamp: Long) =
        saveProgress(document, title, author, filename, percentage, locator, timestamp)

    fun getAccountKey(): String? = readAccount()?.let { computeAccountKey(it) }

    /**
     * Tries a cached id for this file version and account, then one title/author match on the
     * server, then an MD5 of the file's bytes; the last two write their result to the cache file.
     */
    fun getDocumentId(book: Book): String {
        val account = readAccount()
        val cacheFile =
            java.io.File("${getLocalFile(book).path}.${account?.let { computeAccountKey(it) }.orEmpty()}.document")
        // Ids from the cache or the server must be 1 to 64 letters, digits, dots, underscores or
        // hyphens; a rejected value falls through to the next step.
        val safeDocument = Pattern.compile("[A-Za-z0-9._-]{1,64}")
        cacheFile.takeIf(java.io.File::isFile)?.readText()
            ?.takeIf { safeDocument.matcher(it).matches() }?.let { return it }

        account?.let { syncAccount ->
            val document = runCatching {
                findMatchingDocument(syncAccount, book.title, book.author)?.getString("document")
            }.getOrNull()
            if (document != null && safeDocument.matcher(document).matches()) {
                cacheFile.writeText(document)
                return document
            }
        }
        val digest = MessageDigest.getInstance("MD5")
        java.io.File(book.filePath).inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val count = input.read(buffer)
                if (count < 0) break
                digest.update(buffer, 0, count)
            }
        }
        // Each byte becomes two lowercase hex digits: 0x0A gives 10 + 256 = 266, hex "10a",
        // trimmed to "0a"; byte -1 gives 255 + 256 = 511, "1ff", trimmed to "ff".
        return digest.digest()
            .joinToString("") { ((it.toInt() and 255) + 256).toString(16).substring(1) }
            .also { cacheFile.writeText(it) }
    }

    @Synchronized
    internal fun findRemoteBook(title: String, author: String): Book? {
        val account = readAccount() ?: return null
        val document = findMatchingDocument(account, title, author) ?: return null
        val documentId = document.getString("document")
        // org.json's optString returns the text "null" for a JSON null, so that text is turned
        // into an empty string.
        return Book(
            "",
            document.optString("title").takeUnless { it == "null" }.orEmpty(),
            document.optString("author").takeUnless { it == "null" }.orEmpty(),
            downloadCover(account, documentId, document.optString("cover_url").takeUnless { it == "null" }
                .orEmpty()),
            0L
        )
    }

    /** The account's cached document list (findMatchingDocument reuses it for 15 minutes). */
    private fun documentsCache(account: JSONObject) = java.io.File(syncDir, "${computeAccountKey(account)}-documents.json")

    /**
     * Returns null when no item or more than one item matches, since singleOrNull is used; a blank
     * title never matches and a blank author accepts any author.
     */
    internal fun findMatchingDocument(
        account: JSONObject,
        title: String,
        author: String
    ): JSONObject? {
        // The cached list is reused for 15 minutes (900,000 ms) from its last write; an unreadable
        // cache counts as missing and triggers a request.
        val cacheFile = documentsCache(account)
        val liveResponse = cacheFile.takeIf {
            it.isFile && System.currentTimeMillis() - it.lastModified() < 15 * 60 * 1000L
        }?.let { runCatching { JSONObject(it.readText()).getJSONArray("items") }.getOrNull() }
            ?: try {
                apiRequest(account, "/api/v1/documents").also {
                    cacheFile.writeText(it.toString())
                }.getJSONArray("items")
            } catch (error: Exception) {
                // Auth errors always propagate; other errors fall back to the cache file at any
                // age and rethrow only when there is none.
                if (error is SecurityException) throw error
                if (!cacheFile.isFile) throw error
                JSONObject(cacheFile.readText()).getJSONArray("items")
            }

        // match on the normalized title and, when given, the normalized author
        return (0 until liveResponse.length()).map { liveResponse.getJSONObject(it) }
            .filter { item ->
                PatternFlags.normalize(item.optString("title")) == PatternFlags.normalize(title)
                        && title.isNotBlank()
                        && (author.isBlank() || PatternFlags.normalize(item.optString("author")) ==
                        PatternFlags.normalize(author))
            }
            .singleOrNull()
    }

    @Synchronized
    fun findOrCreateBook(title: String, author: String, externalId: String? = null): Book? {
        // Returns null only when logged out. With no single server match, it registers the
        // document; without externalId the id is the first 32 characters of hashHex over title,
        // newline and author, so a pair always maps to one id.
        return findRemoteBook(title, author) ?: readAccount()?.let { account ->
            val document = externalId
                ?: "external-${PatternFlags.hashHex("$title\n$author".toByteArray(), "SHA-256").take(32)}"
            apiRequest(
                account, "/api/v1/documents",
                JSONObject().put(
                    "items", JSONArray().put(
                        JSONObject().put("document", document).put("title", title).put("author", author)
                    )
                )
            )
            // The cached document list no longer holds every document: the next lookup asks again.
            documentsCache(account).setLastModified(0)
            // An empty cover URL makes downloadCover ask the server's cover endpoint for this id.
            Book("", title, author, downloadCover(account, document, ""), 0L)
        }
    }

    @Synchronized
    fun findKindleBook(asin: String): Book? {
        val account = readAccount() ?: return null
        // No book object, a blank title or a title equal to the asin returns null; otherwise
        // findOrCreateBook reuses a match or registers the prefixed asin.
        val result = sendRequest(
            account, "/api/v1/connectors/kindle/lookup",
            JSONObject().put("external_id", "EBOK:$asin"),
            "POST"
        ).optJSONObject("book") ?: return null

        return findOrCreateBook(
            result.optString("title").takeIf {
                it.isNotBlank() && it != asin
            } ?: return null, result.optString("author").takeUnless { it == "null" }.orEmpty(),
            "kindle-$asin"
        )
    }

    /**
     * Returns the stored cover path when one exists, and null while a recent no-cover marker
     * exists or no URL is found; otherwise it downloads and converts the image. Network and format
     * failures throw.
     */
    fun downloadCover(account: JSONObject, document: String, coverUrl: String): String? {
        val name = PatternFlags.hashHex((computeAccountKey(account) + document).toByteArray(), "SHA-256")
        val cover = java.io.File(syncDir, "$name.jpg")
        if (cover.length() > 0) return cover.absolutePath
        val attempt = java.io.File(syncDir, "$name.attempt")
        // A marker younger than 24 hours (86,400,000 ms) skips repeat lookups; it is written only
        // when no URL was found, not on download errors.
        if (attempt.isFile && System.currentTimeMillis() - attempt.lastModified() < 24 * 60 * 60 * 1000L) return null

        var location = coverUrl
        if (location.isBlank()) {
            location = apiRequest(account, "/api/v1/documents/${java.net.URLEncoder.encode(document, "UTF-8")}/cover")
                .optString("url").takeUnless { it == "null" }.orEmpty()
        }
        if (location.isBlank()) {
            attempt.writeText("")
            return null
        }
        var url = URL(location)
        if (url.protocol != "https") throw IllegalArgumentException("Cover URL must use HTTPS")
        // Each pass makes one request and a redirect uses up a pass, so at most three redirects
        // are followed; a fourth ends the loop and reaches the throw below.
        repeat(4) {
            // Every hop, relative redirects included, must stay on HTTPS and carry no user info.
            if (url.protocol != "https" || url.userInfo != null)
                throw IllegalArgumentException("Unsafe cover redirect")
            val connection = openConnection(url)
            val responseCode = try {
                connection.responseCode
            } catch (e: Exception) {
                connection.disconnect(); throw e
            }
            if (responseCode in listOf(301, 302, 303, 307, 308)) {
                val redirect = connection.getHeaderField("Location")
                connection.disconnect()
                if (redirect == null || redirect.isBlank())
                    throw IllegalArgumentException("Invalid cover redirect")
                // URL(base, spec) resolves a relative Location such as /img/a.jpg against the
                // current host.
                url = URL(url, redirect)
                return@repeat
            }
            // The temporary file is deleted in finally, whether conversion succeeds or an error is
            // thrown.
            val temporary = java.io.File(syncDir, "$name.download")

            // download and save cover
            try {
                if (connection.responseCode !in 200..299)
                    throw IllegalStateException("Cover download failed (${connection.responseCode})")
                connection.inputStream.use { input ->
                    temporary.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var total = 0
                        while (true) {
                            val count = input.read(buffer)
                            if (count < 0) break

                            total += count
                            // The running total stops the copy once more than 8 MiB (8,388,608
                            // bytes) has arrived.
                            if (total > 8 * 1024 * 1024) {
                                throw IllegalStateException("Cover image is too large")
                            }
                            output.write(buffer, 0, count)
                        }
                    }
                }

                if (!saveAsJpeg({ temporary.inputStream() }, cover))
                    throw IllegalStateException("Invalid cover image")

                return cover.absolutePath
            } finally {
                connection.disconnect()
                temporary.delete()
            }
        }
        throw IllegalStateException("Too many cover redirects")
    }

    /**
     * For each pending entry of the current account, fetches the document's remote devices and
     * pushes the entry unless another device reported a later time. The entry is then removed
     * whether it was pushed or not.
     */
    fun syncProgress() {

        // prefer the most recent clock across all synced devices
        synchronized(accountLock) {
            val account = readAccount() ?: return
            // The trailing colon stops one account's key from matching a longer key that merely
            // starts with it.
            val prefix = "${computeAccountKey(account)}:"
            pendingPrefs.all.forEach { (key, value) ->
                if (key.startsWith(prefix) && value is String) {
                    val pending = JSONObject(value)
                    val body = pending.getJSONObject("body")
                        .put("device", "CrossPoint Android")
                    val steps = apiRequest(
                        account,
                        "/api/v1/progress/${body.getString("document")}"
                    ).getJSONArray("devices")
                        .let { devices -> (0 until devices.length()).map(devices::getJSONObject) }
                        .filter { it.optString("device_id") != deviceId }
                        .maxOfOrNull { it.optLong("timestamp") } ?: 0L
                    // With no other devices the newest remote time is 0, so the entry is pushed; a
                    // tie pushes too. The comparison uses at, which is timestamp / 1000.
                    if (steps <= pending.getLong("at")) apiRequest(account, "/api/v1/progress", body)
                    // The entry is removed only if it still holds the value read above, so a save
                    // made during the request survives for the next sync. A request error ends the
                    // pass and leaves this and later entries queued.
                    synchronized(progressLock) {
                        if (pendingPrefs.getString(key, null) == value) pendingPrefs.edit {
                            remove(key)
                        }
                    }
                }
            }
        }
    }

    fun saveProgress(
        document: String,
        title: String,
        author: String,
        filename: String,
        percentage: Double,
        locator: String,
        timestamp: Long
    ) {
        synchronized(progressLock) {
            val account = readAccount() ?: return
            val key = "${computeAccountKey(account)}:$document"

            // restore and update progress
            val current = pendingPrefs.getString(key, null)?.let { JSONObject(it) }
            // Entries lacking at_ms compare as at × 1000: at 1,700 counts as 1,700,000 ms, so a
            // timestamp of 1,700,000 or more replaces the entry and an older one is ignored.
            if (current == null || current.optLong("at_ms", current.optLong("at") * 1000) <= timestamp) {
                pendingPrefs.edit {
                    // percentage is clamped to 0.0..1.0, so 1.2 is stored as 1.0.
                    putString(
                        key,
                        JSONObject()
                            .put("at_ms", timestamp)
                            .put("at", timestamp / 1000)
                            .put(
                                "body",
                                JSONObject().put("document", document).put("device_id", deviceId)
                                    .put("device", "CrossPoint Android").put("progress", locator)
                                    .put("percentage", percentage.coerceIn(0.0, 1.0)).put(
                                        "metadata",
                                        JSONObject().put("title", title).put("authors", author)
                                            .put("filename", filename)
                                    )
                            )
                            .toString()
                    )
                }
            }
        }
    }

    /**
     * Runs only when sync_clippings is on and an account exists. It then checks the server
     * version, pushes deletions, pushes pending edits and pulls pages into the store.
     */
    fun syncClippings(documentId: String, clippings: ClippingStore) {

        // prepare clippings for sync
        if (!pendingPrefs.getBoolean("sync_clippings", false)) return
        val account = readAccount() ?: return
        val path = "/api/v1/clippings/${java.net.URLEncoder.encode(documentId, "UTF-8")}"
        // The probe asks for a single item; any sync_version other than 2, including a missing
        // field read as 0, stops before anything is sent.
        if (apiRequest(account, path + "?cursor=0&limit=1&format=reader").optInt("sync_version") != 2)
            throw IllegalStateException("Clipping sync needs a CrossPoint Sync server with clipping support")

        // delete locally removed clippings
        clippings.deleted.chunked(50).forEach { batch ->
            apiRequest(
                account, path, JSONObject().put(
                    "items",
                    JSONArray(batch.map { id -> JSONObject().put("id", id).put("deleted", 1) })
                )
            )
            // A batch is marked only after its request returns, so a failure throws before later
            // batches are marked.
            clippings.markSynced(emptyList(), batch)
        }

        // prepare local changes
        synchronized(clippings) { clippings.items.filter { clipping -> clipping.optBoolean("pending") } }
            .chunked(50).forEach { batch ->
                apiRequest(
                    account, path, JSONObject().put(
                        "items",
                        JSONArray(batch.map { clipping -> JSONObject(clipping.toString()).apply { remove("pending"); remove("revision") } })
                    )
                )
                // Items go out as copies without pending and revision; the pending list is taken
                // under the store's lock, but the requests run outside it.
                clippings.markSynced(batch.map { clipping -> clipping.getString("id") }, emptyList())
            }

        // restore highlights
        var cursor = 0L
        // Pages of up to 100 start at cursor 0 and continue while the server reports more.
        while (true) {
            val response = apiRequest(account, "$path?cursor=$cursor&limit=100&format=reader")
            val items = response.optJSONArray("items")
            for (i in 0 until (items?.length() ?: 0)) {
                val next = items!!.getJSONObject(i)
                // A server deletion removes the local copy and drops the id from the deleted set.
                // A live item replaces the local one unless it is deleted locally or has a pending
                // edit, which wins until pushed.
                synchronized(clippings) {
                    val id = next.optString("id")
                    val current = clippings.items.find { it.optString("id") == id }
                    val base = clippings.items.filterNot { it.optString("id") == id }
                    if (next.optInt("deleted") == 1) {
                        clippings.write(base, clippings.deleted - id)
                    } else if (id !in clippings.deleted && current?.optBoolean("pending") != true) {
                        clippings.write(
                            (base + JSONObject(next.toString()).put("pending", false).apply {
                                // The stored copy is marked not pending, loses deleted,
                                // updated_at, note and color, and the list is re-sorted.
                                arrayOf("deleted", "updated_at", "note", "color").forEach { key -> remove(key) }
                            }).sortedWith(SortComparator(1)),
                            clippings.deleted
                        )
                    }
                }
            }

            val nextCursor = response.optLong("cursor", cursor)
            // The cursor may not go backwards, and a page saying more must advance it: cursor 200
            // answered by cursor 200 with more set throws instead of looping forever.
            if (nextCursor < cursor || (nextCursor <= cursor && response.optBoolean("more")))
                throw IllegalStateException("Invalid clipping pagination")
            if (!response.optBoolean("more")) break
            cursor = nextCursor
        }
    }
}
