/*
 * Keeps the list of OPDS catalog servers as one JSON array string under a single settings key, and
 * fetches books and book entries from those servers. loadServers reads that string and
 * parseServers turns it back into objects. addOrUpdateServer and removeServer each read the whole
 * list, change it and write the whole list back through saveServers. Before an entry is replaced
 * or removed, its token file and cached credential are deleted. Passwords are stored
 * Base64-encoded and decoded again on read.
 */
package app.opds

import android.app.Application
import android.util.Base64
import app.catalog.EntryType
import app.catalog.OpdsEntry
import app.catalog.OpdsServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.URL

class ServerStore(@JvmField internal val context: Application) {
    @JvmField internal val serverFiles = CatalogAuth(context)
    private val databaseHolder = databaseHolder(context)
    @JvmField internal val settings = SettingsStore(KEY)

    val servers = ServerFlow(databaseHolder.provider.session(), 0, this)

    suspend fun loadServers(): List<OpdsServer> =
        parseServers(readServersJson())

    suspend fun saveServers(servers: List<OpdsServer>) {
        val array = JSONArray()
        servers.forEach { server ->
            array.put(JSONObject().apply {
                put("id", server.id)
                put("name", server.name)
                put("url", server.url)
                put("username", server.username)
                // NO_WRAP keeps the encoded value free of line breaks, and parseServers decodes
                // with the same flag; for example "ab" becomes "YWI=".
                put("password", Base64.encodeToString(server.password.toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
            })
        }
        databaseHolder.executeInScope { preferences -> preferences[settings] = array.toString() }
    }

    suspend fun addOrUpdateServer(server: OpdsServer) {
        val url = URL(server.url)
        // URL() throws for text it cannot parse before this check runs; require then throws
        // IllegalArgumentException when the scheme is not http or https, the host is blank, or the
        // URL carries user info such as user:pass@.
        require(url.protocol in listOf("http", "https") && url.host.isNotBlank() && url.userInfo == null) {
            "Enter an HTTP or HTTPS catalog URL"
        }
        val current = loadServers().toMutableList()
        val index = current.indexOfFirst { it.id == server.id }
        if (index >= 0) {
            // Equality is checked with equals, so resaving an identical server keeps its token
            // file and cached credential; any changed field drops both, keyed by the previous
            // entry's values.
            if (current[index] != server) {
                val previous = current[index]
                serverFiles.tokenFile(previous).delete()
                CatalogAuth.credentialCache.remove(CatalogAuth.serverHash(previous))
            }
            current[index] = server
        } else current.add(server)
        saveServers(current)
    }

    suspend fun removeServer(id: String) {
        // An unknown id skips the cleanup and writes the list back unchanged.
        loadServers().firstOrNull { it.id == id }?.let {
            serverFiles.tokenFile(it).delete()
            CatalogAuth.credentialCache.remove(CatalogAuth.serverHash(it))
        }
        saveServers(loadServers().filterNot { it.id == id })
    }

    suspend fun downloadBook(server: OpdsServer, href: String): File = withContext(Dispatchers.IO) {
        OpdsClient.downloadFile(server, href, this@ServerStore) { name -> name.sanitizeFileName() }
    }

    suspend fun findBookEntry(server: OpdsServer, entry: OpdsEntry): OpdsEntry {
        // Without a self link the entry is returned as is; otherwise the first BOOK entry of the
        // fetched feed is used, falling back to the given entry.
        val href = entry.selfHref ?: return entry
        val feed = withContext(Dispatchers.IO) { OpdsClient.loadFeed(server, href, this@ServerStore) }
        return feed.entries.firstOrNull { it.type == EntryType.BOOK } ?: entry
    }

    suspend fun readServersJson(): String? {
        return databaseHolder.provider.session().first().get(settings)
    }

    private fun String.sanitizeFileName(): String {
        // Each of \ / : * ? " < > | becomes an underscore, then the name is trimmed and cut to 120
        // characters, so "a/b?.epub" gives "a_b_.epub" and a blank name gives "book".
        return replace(Regex("[\\\\/:*?\"<>|]"), "_")
            .trim()
            .take(120)
            .ifBlank { "book" }
    }

    companion object {
        private const val KEY = "opds_servers"

        @JvmStatic fun sanitizeFileName(store: ServerStore, name: String) = with(store) { name.sanitizeFileName() }

        fun parseServers(raw: String?): List<OpdsServer> {
            if (raw.isNullOrBlank()) return emptyList()
            return runCatching {
                val array = JSONArray(raw)
                // Malformed JSON or any item without "id" fails the whole parse and yields an
                // empty list; other missing fields become empty strings through optString.
                List(array.length()) { index ->
                    val item = array.getJSONObject(index)
                    OpdsServer(
                        id = item.getString("id"),
                        name = item.optString("name"),
                        url = item.optString("url"),
                        username = item.optString("username"),
                        password = item.optString("password").let {
                            runCatching {
                                String(Base64.decode(it, Base64.NO_WRAP), Charsets.UTF_8)
                            }.getOrElse { _ -> it } // keep the stored value when it is not valid Base64
                        },
                    )
                }
            }.getOrDefault(emptyList())
        }
    }
}
