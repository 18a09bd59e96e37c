/*
 * Finds the most recently used book in two reader apps and turns each into an ExternalReadingState
 * with a title, author and cover. One app is read from the modification times of its per-book
 * folders in external storage. The other is read from its launcher shortcuts. Both builders first
 * read a JSON metadata entry from the cache directory, keyed by a hashed, normalized string. They
 * call loadOrFetchMetadata only when that entry lacks a valid cover and the network is up, and a
 * marker file limits how often each key is fetched.
 */
package app.opds

import android.app.Application
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Process
import app.catalog.Book
import app.catalog.ExternalReadingState
import org.json.JSONObject
import java.io.File
import java.security.MessageDigest
import java.util.Locale
import java.util.regex.Pattern

class KindleLibbyScanner(
    @JvmField val context: Application,
    @JvmField val settings: SyncClient = SyncClient(context)
) {
    // ── Kindle ────────────────────────────────────────────────────────────────

    fun listKindleFiles(): List<Pair<String, Long>> {
        // Each subfolder of the app's external files directory counts as one book named by its
        // identifier. The folder name is paired with the newest timestamp found up to three levels
        // down.
        val dir = File(Environment.getExternalStorageDirectory(),
            "Android/data/com.amazon.kindle/files")
        if (!dir.isDirectory) return emptyList()
        return dir.listFiles()
            .orEmpty()
            .asSequence()
            .filter(File::isDirectory)
            .map { it.name to latestModified(it, 3) }
            .toList()
    }

    // ── Metadata cache ────────────────────────────────────────────────────────

    fun cacheFileFor(key: String): File {
        val dir = File(context.cacheDir, "external_reading_metadata")
        dir.mkdirs()
        // The key is lowercased, each run of non-alphanumerics becomes one space, and the result
        // is trimmed, so "Kindle:B00X" and "kindle b00x" share a file. Only the first 16 hex
        // characters (8 bytes) of the SHA-256 digest name the file.
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(
                Pattern.compile("[^a-z0-9]+")
                    .matcher(key.lowercase(Locale.ROOT))
                    .replaceAll(" ")
                    .trim()
                    .toByteArray(Charsets.UTF_8)
            )
        return File(dir, digest.joinToString(separator = "", transform = { "%02x".format(it) }).take(16) + ".json")
    }

    // ── Metadata fetch ────────────────────────────────────────────────────────

    fun readCachedMetadata(key: String): EnrichedBook? {
        val file = cacheFileFor(key)
        if (!file.exists()) return null
        return runCatching {
            val json = JSONObject(file.readText())
            // A stored cover path is kept only if the file exists, has at least
            // MIN_COVER_SIZE_BYTES and decodes to at least 80x120 pixels. Otherwise the entry is
            // still returned, with a null cover.
            val coverPath = json.optString("cover_path").ifBlank { null }
                ?.takeIf { f ->
                    File(f).let { cover ->
                        if (!cover.exists() || cover.length() < MIN_COVER_SIZE_BYTES) return@let false
                        // Decode only the image bounds to reject covers that are too small.
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(cover.absolutePath, options)
                        // A failed decode leaves both bounds at -1, so unreadable files fail this
                        // test.
                        options.outWidth >= 80 && options.outHeight >= 120
                    }
                }
            // Malformed JSON or a blank title makes the whole result null, which callers treat as
            // a cache miss.
            EnrichedBook(json.optString("title"), json.optString("author"), json.optString("cover_url"), coverPath)
        }.getOrNull()?.takeIf { it.title.isNotBlank() }
    }

    fun loadOrFetchMetadata(key: String, fetch: () -> Book?): EnrichedBook? {
        // Without a logged-in SyncClient and an internet-capable network, nothing is fetched or
        // written.
        if (!settings.isLoggedIn() || !isNetworkAvailable()) return null
        val cache = cacheFileFor(key)
        val attempt = File("${cache.path}.attempt")
        // The marker is rewritten before the fetch runs. Even a failed or null fetch therefore
        // blocks new attempts for this key for 900,000 ms.
        if (attempt.exists() && System.currentTimeMillis() - attempt.lastModified() < METADATA_RETRY_MILLIS) return null
        attempt.writeText("")

        // Exceptions thrown by fetch are swallowed and treated like a null book.
        val book = runCatching(fetch).getOrNull() ?: return null
        val enriched = EnrichedBook(book.title, book.author, "", book.coverPath)
        // A failed cache write is ignored, and the fetched data is still returned to this caller.
        runCatching {
            cache.parentFile?.mkdirs()
            cache.writeText(JSONObject().apply {
                put("title", enriched.title)
                put("author", enriched.author)
                put("cover_url", "")
                put("cover_path", enriched.coverPath ?: "")
            }.toString())
        }
        return enriched
    }

    /**
     * Both lookups build a DeferredBookLookup on this scanner, passing 1 with an identifier and 0
     * with a title, and cast the result to Book?.
     */
    fun deferredKindleLookup(asin: String) = DeferredBookLookup(this, asin, 1).c() as Book?

    fun deferredBookLookup(title: String) = DeferredBookLookup(this, title, 0).c() as Book?

    fun isNetworkAvailable(): Boolean {
        return runCatching {
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
            // Because runCatching is inline, these returns exit isNetworkAvailable with false. Any
            // exception also gives false.
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }.getOrDefault(false)
    }

    companion object {
        @JvmField
        val ASIN_PATTERN = Regex("^[A-Z0-9]{10}$")

        private const val METADATA_RETRY_MILLIS = 15 * 60 * 1_000L
        private const val MIN_COVER_SIZE_BYTES = 1024L

        @JvmStatic
        fun latestModified(file: File, maxDepth: Int): Long {
            var latest = file.lastModified()
            // maxDepth counts directory levels still to descend. With 3, files up to three levels
            // below the start are read, and a folder reached at depth 0 adds only its own
            // timestamp.
            if (maxDepth <= 0 || !file.isDirectory) return latest
            file.listFiles().orEmpty().forEach { child ->
                val modified = if (child.isDirectory) latestModified(child, maxDepth - 1) else child.lastModified()
                if (modified > latest) latest = modified
            }
            return latest
        }

        @JvmStatic
        fun buildKindleItem(scanner: KindleLibbyScanner): ExternalReadingState? {
            // Folders with a zero timestamp are dropped, since File.lastModified returns 0 when
            // the time cannot be read. The newest remaining folder's name becomes the identifier.
            val latest = scanner.listKindleFiles()
                .filter { it.second > 0 }
                .maxByOrNull { it.second }
                ?: return null
            val asin = latest.first
            val cacheKey = "kindle:$asin"
            val cached = scanner.readCachedMetadata(cacheKey)
            // The cached entry is used as is when it has a valid cover or the device is offline.
            // Otherwise a fetch is tried, and a null result falls back to the cached entry.
            val book = if (cached?.hasValidCover() == true || !scanner.isNetworkAvailable()) {
                cached
            } else {
                scanner.loadOrFetchMetadata(cacheKey) {
                    scanner.deferredKindleLookup(asin)
                } ?: cached
            }
            return ExternalReadingState(
                source = "Kindle",
                packageName = "com.amazon.kindle",
                title = book?.title?.takeIf { it.isNotBlank() } ?: "Kindle book",
                author = book?.author.orEmpty(),
                coverPath = book?.coverPath,
                launchUri = "kindle://book/?action=open&asin=$asin",
                updatedAt = latest.second
            )
        }

        @JvmStatic
        fun buildLibbyItem(scanner: KindleLibbyScanner): ExternalReadingState? {
            val app = scanner.context
            // Dynamic, pinned and manifest shortcuts are queried for the current user. Any
            // exception from the query yields an empty list.
            val shortcuts = runCatching {
                val query = LauncherApps.ShortcutQuery()
                    .setPackage("com.overdrive.mobile.android.libby")
                    .setQueryFlags(
                        LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or
                            LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED or
                            LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
                    )
                app.getSystemService(LauncherApps::class.java)!!.getShortcuts(query, Process.myUserHandle()).orEmpty()
            }.getOrDefault(emptyList())
            // The first enabled shortcut marked nav:title or having a usable label is chosen. Its
            // label then serves as both the book title and the cache key.
            val shortcut = shortcuts
                .filter { it.isEnabled }
                .firstOrNull { it.hasNavTitle() || it.hasUsableLabel() }
                ?: shortcuts.filter { it.isEnabled }.firstOrNull { it.hasUsableLabel() }
                ?: return null
            // A blank label ends the scan with null, even after a shortcut was chosen.
            val title = shortcut.shortLabel?.toString()?.trim()?.takeIf { it.isNotBlank() } ?: return null
            val cached = scanner.readCachedMetadata(title)
            val book = if (cached?.hasValidCover() == true || !scanner.isNetworkAvailable()) {
                cached
            } else {
                scanner.loadOrFetchMetadata(title) {
                    scanner.deferredBookLookup(title)
                } ?: cached
            }
            return ExternalReadingState(
                source = "Libby",
                packageName = "com.overdrive.mobile.android.libby",
                title = title,
                author = book?.author.orEmpty(),
                coverPath = book?.coverPath,
                shortcutId = shortcut.id,
                updatedAt = shortcut.lastChangedTimestamp
            )
        }

        private fun ShortcutInfo.hasNavTitle(): Boolean {
            val shortcutIntents = runCatching { intents?.toList().orEmpty() }.getOrDefault(emptyList())
            // Only the first non-null "shortcut" string extra across all intents is compared.
            return shortcutIntents.mapNotNull { it.extras?.getString("shortcut") }.firstOrNull() == "nav:title"
        }

        private fun ShortcutInfo.hasUsableLabel(): Boolean = shortLabel?.toString()?.isUsableLabel() == true

        @JvmStatic
        fun String.isUsableLabel(): Boolean {
            val label = trim()
            // Labels that are blank, or equal to Library or Shelf ignoring case and surrounding
            // spaces, are rejected.
            return !label.isBlank() && !label.equals("Library", ignoreCase = true) && !label.equals("Shelf", ignoreCase = true)
        }
    }
}
