/*
 * Signs requests to OPDS catalogs in and keeps their credentials. fetch opens one connection per
 * hop. Each hop carries a stored bearer token or cached basic credentials, and fetch follows
 * redirects itself. When the catalog asks for sign-in, fetch first tries one token refresh, then
 * the server's saved password through signInWithPassword, and otherwise raises
 * CatalogSignInException. signInWithPassword picks the OAuth password, basic or OAuth implicit
 * method from the authentication document; the implicit walk ends in handleLoginCallback. Tokens
 * go through saveToken into a file keyed by serverHash, while basic credentials stay in the
 * in-memory credentialCache under that same key.
 */
package app.opds

import android.content.Context
import android.net.Uri
import android.util.AtomicFile
import android.util.Base64
import app.catalog.OpdsServer
import java.io.File
import java.net.CookieManager
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * context is used only to locate the no-backup files directory that holds the token files.
 */
class CatalogAuth(val context: Context) {

    // Opens a catalog connection, following redirects and signing in once when the catalog asks for it.
    fun fetch(server: OpdsServer, address: String, accept: String): HttpURLConnection {
        // url moves with each redirect, while address stays the original request and is later
        // handed to CatalogSignInException.
        var url = address
        var redirects = 0
        // Becomes true at the first sign-in prompt, so a second prompt within this call throws
        // instead of retrying forever.
        var attemptedRefresh = false
        while (true) {
            val connection = openConnection(url)
            connection.setRequestProperty("Accept", accept)
            val sameOrigin = OpdsCatalogParser.sameOrigin(server.url, url)
            // A bearer token is sent only to the catalog's own origin over HTTPS; over plain HTTP
            // the token is blank, so a cached basic credential, if any, is used instead.
            val token = if (sameOrigin && URL(url).protocol == "https") {
                readStoredToken(server)?.optString("access_token").orEmpty()
            } else {
                ""
            }
            // The key hashes the username and password too, so editing a server's login makes
            // earlier cached credentials unreachable.
            val credential = credentialCache[serverHash(server)]
            // A stored token wins over cached basic credentials.
            if (sameOrigin && token.isNotBlank()) {
                connection.setRequestProperty("Authorization", "Bearer $token")
            } else if (sameOrigin && credential != null) {
                val bytes = "${credential.first}:${credential.second}".toByteArray(Charsets.UTF_8)
                connection.setRequestProperty("Authorization", "Basic ${Base64.encodeToString(bytes, Base64.NO_WRAP)}")
            }
            // Reading responseCode performs the request; a network failure closes the connection
            // before rethrowing.
            val status = try {
                connection.responseCode
            } catch (exception: Exception) {
                connection.disconnect()
                throw exception
            }
            // Only these redirect codes are followed; 300 and 304 fall through to the non-2xx
            // error below.
            if (status in listOf(301, 302, 303, 307, 308)) {
                val location = connection.getHeaderField("Location")
                connection.disconnect()
                // The counter is incremented first, so five redirects are followed and the sixth
                // throws.
                if (++redirects > 5 || location.isNullOrBlank()) {
                    throw IllegalStateException("Invalid or excessive catalog redirects")
                }
                // A query-only reference replaces the query of the current address
                val next = if (location.startsWith("?")) {
                    "${url.substringBefore('#').substringBefore('?')}$location"
                } else URL(URL(url), location).toString()
                // A redirect may not drop from https to http.
                if (URL(url).protocol == "https" && URL(next).protocol != "https") {
                    throw IllegalStateException("Insecure catalog redirect")
                }
                url = next
                continue
            }
            // Parameters are cut off, so "application/opds-authentication+json; charset=utf-8"
            // still matches.
            val contentType = connection.contentType.orEmpty()
                .substringBefore(';')
            // A successful response whose body is an authentication document is handled like a
            // 401.
            if (status == 401 || contentType == "application/opds-authentication+json") {
                val header = connection.getHeaderField("Link").orEmpty()
                // A 401 body comes from errorStream, which can be null; body then stays null and
                // parsing yields nothing.
                val body = try {
                    (if (status == 401) connection.errorStream else connection.inputStream)
                        ?.use { stream -> OpdsCatalogParser.readLimited(stream, 64 * 1024) }
                } catch (exception: Throwable) {
                    connection.disconnect()
                    throw exception
                }
                connection.disconnect()
                // Checked against the address after redirects, since the prompt may come from
                // another host.
                if (!OpdsCatalogParser.sameOrigin(server.url, url)) {
                    throw IllegalStateException("Sign-in required on ${URL(url).host}; add it as a separate catalog")
                }
                // Only the first sign-in prompt may be answered with a token refresh or the saved credentials
                val firstAttempt = !attemptedRefresh
                attemptedRefresh = true
                if (firstAttempt) {
                    val stored = readStoredToken(server)
                    val refresh = stored?.optString("refresh_token").orEmpty()
                    val endpoint = stored?.optString("refresh_url").orEmpty()
                    if (refresh.isNotBlank() && endpoint.isNotBlank()) {
                        val refreshed = runCatching {
                            val token = postForm(
                                endpoint,
                                mapOf("grant_type" to "refresh_token", "refresh_token" to refresh)
                            )
                            // Keeps the old refresh token when the endpoint returns none, so a
                            // later prompt can still refresh.
                            if (!token.has("refresh_token")) token.put("refresh_token", refresh)
                            saveToken(server, token, endpoint)
                            true
                        }.getOrDefault(false)
                        // Retries with the new token; attemptedRefresh is already true, so a
                        // further prompt will not refresh again.
                        if (refreshed) continue
                        // A failed refresh drops the stored token so the password sign-in below
                        // starts from nothing.
                        tokenFile(server).delete()
                    } else if (stored != null) {
                        // A stored token with no refresh data cannot be renewed and is discarded.
                        tokenFile(server).delete()
                    }
                }
                // An empty or non-JSON body parses to null rather than failing the call.
                val document = runCatching {
                    OpdsCatalogParser.parseJsonSafely((body ?: ByteArray(0)).toString(Charsets.UTF_8))
                }.getOrNull()
                val authDocument = document?.takeIf { it.has("authentication") }
                // Without an inline authentication document, look for one advertised in the Link header
                val documentUrl =
                    if (authDocument != null) url
                    else Regex("""<([^>]+)>[^,]*""").findAll(header)
                        .firstOrNull { match ->
                            match.value.contains("http://opds-spec.org/auth/document") ||
                                match.value.contains("application/opds-authentication+json")
                        }?.groupValues?.get(1)?.let { reference ->
                            if (reference.startsWith("?")) {
                                "${url.substringBefore('#').substringBefore('?')}$reference"
                            } else URL(URL(url), reference).toString()
                        }
                // The linked document is fetched with no Authorization header and no redirect
                // following; any non-2xx status aborts.
                val fetchedDocument = authDocument
                    ?: documentUrl?.let {
                        val redirected = openConnection(it)
                        val stream = try {
                            when (redirected.responseCode) {
                                !in 200..299 -> throw IllegalStateException("Could not fetch authentication information")
                                else -> redirected.inputStream
                            }
                        } catch (exception: Throwable) {
                            redirected.disconnect()
                            throw exception
                        }
                        val parsed = try {
                            stream.use { input -> OpdsCatalogParser.readLimited(input, 64 * 1024) }
                                .toString(Charsets.UTF_8)
                                .let(OpdsCatalogParser::parseJsonSafely)
                        } catch (exception: Throwable) {
                            redirected.disconnect()
                            throw exception
                        }
                        redirected.disconnect()
                        parsed
                    }
                // If no document is found, a basic-only document titled with the server name is
                // built, so a username and password prompt can still be offered.
                val authentication = fetchedDocument
                    ?.takeIf { it.has("authentication") }
                    ?: JSONObject().put("title", server.name).put(
                        "authentication",
                        JSONArray().put(JSONObject().put("type", "http://opds-spec.org/auth/basic"))
                    )
                // documentUrl falls back to the prompting address so that relative links in the
                // document resolve against it.
                val failure = CatalogSignInException(server, address, documentUrl ?: url, authentication)
                // The saved password is tried only on the first prompt, and only when both
                // username and password are set.
                if (!firstAttempt || server.username.isBlank() || server.password.isBlank()) {
                    throw failure
                }
                // Any sign-in error is replaced by the prompt exception, so the caller can ask the
                // user; on success the loop retries with the new token or cached credential.
                runCatching {
                    signInWithPassword(failure, server.username, server.password)
                }.onFailure {
                    throw failure
                }
                continue
            }
            // The error body's "detail" field becomes the message when present.
            if (status !in 200..299) {
                val error = try {
                    connection.errorStream
                        ?.use { stream -> OpdsCatalogParser.readLimited(stream, 64 * 1024) }
                        ?.toString(Charsets.UTF_8)
                        ?.let { runCatching { OpdsCatalogParser.parseJsonSafely(it).optString("detail") }.getOrNull() }
                } catch (exception: Throwable) {
                    connection.disconnect()
                    throw exception
                }
                connection.disconnect()
                throw IllegalStateException(error.orEmpty().ifBlank { "Catalog returned HTTP $status" })
            }
            // The caller receives an open 2xx connection and is responsible for disconnecting it.
            return connection
        }
    }

    /**
     * Tries the advertised methods in a fixed order: OAuth password over HTTPS, then basic, then
     * OAuth implicit. It throws when none applies. Success leaves a saved token or a cached
     * credential for fetch's next attempt.
     */
    fun signInWithPassword(
        failure: CatalogSignInException,
        username: String,
        password: String
    ) {
        if (username.isBlank() || password.isBlank()) {
            throw IllegalArgumentException("Enter your login and password")
        }
        // HTTPS is judged from the resource that prompted, not from the document address.
        val secure = URL(failure.resource).protocol == "https"
        val authentication = failure.response.optJSONArray("authentication")
            ?.let { array -> (0 until array.length()).mapNotNull(array::optJSONObject) }
            .orEmpty()
        fun method(type: String) = findAuthMethod(authentication, type)
        val documentResource = failure.documentUrl
        val server = failure.server
        val credentialHash = serverHash(server)

        method("oauth/password")?.takeIf { secure }?.let { method ->
            val links = OpdsCatalogParser.parseLinks(method.optJSONArray("links"), documentResource)
            val endpoint = links.firstOrNull { "authenticate" in it.rels }?.href
                ?: throw IllegalStateException("Missing sign-in endpoint")
            val response = postForm(endpoint, mapOf(
                "grant_type" to "password",
                "username" to username,
                "password" to password
            ))
            // Without a "refresh" link, the sign-in endpoint itself becomes the refresh URL.
            val refreshUrl = links.firstOrNull { "refresh" in it.rels }?.href ?: endpoint
            saveToken(server, response, refreshUrl)
            return
        }

        method("basic")?.let {
            // The token file is deleted because fetch prefers a stored token over the cached
            // credential.
            tokenFile(server).delete()
            credentialCache[credentialHash] = username to password
            return
        }

        if (!secure) throw IllegalArgumentException("Catalog sign-in requires HTTPS")
        val implicit = method("oauth/implicit")
            ?: throw IllegalStateException("This catalog advertises no supported sign-in method")
        val links = OpdsCatalogParser.parseLinks(implicit.optJSONArray("links"), documentResource)
        val endpoint = links.firstOrNull { "authenticate" in it.rels }?.href
            ?: throw IllegalStateException("Missing sign-in endpoint")
        // Page walk limits: at most ten requests, each required to be HTTPS.
        var next = OpdsCatalogParser.addAuthParams(endpoint, null)
        // A new cookie store per sign-in keeps session cookies only for this walk.
        val cookies = CookieManager()
        var postBody: String? = null
        var rejected = false
        // Walk the sign-in pages, submitting login forms until the catalog redirects to its opds:// callback
        repeat(10) {
            if (URL(next).protocol != "https") throw IllegalArgumentException("Catalog sign-in requires HTTPS")
            val connection = openConnection(next)
            try {
                // CookieManager.get returns a header map, normally a "Cookie" entry, which is
                // copied onto the request.
                cookies.get(URI(next), emptyMap()).forEach { (name, values) ->
                    values.forEach { value -> connection.addRequestProperty(name, value) }
                }
                // A form found on the previous page is posted here; otherwise the request is a
                // GET.
                postBody?.let { body ->
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                }
                val status = connection.responseCode
                // Set-Cookie headers from every response are stored for the following requests.
                cookies.put(URI(next), connection.headerFields)
                if (status in 300..399) {
                    val location = connection.getHeaderField("Location")
                        ?: throw IllegalStateException("Invalid sign-in redirect")
                    // expectedState is null, so handleLoginCallback does no state check for this
                    // flow; refreshUrl is empty when no refresh link exists.
                    if (location.startsWith("opds://")) {
                        connection.disconnect()
                        val refreshUrl = links.firstOrNull { "refresh" in it.rels }?.href.orEmpty()
                        handleLoginCallback(failure, location, null, refreshUrl)
                        return
                    }
                    next = if (location.startsWith("?")) {
                        "${next.substringBefore('#').substringBefore('?')}$location"
                    } else URL(URL(next), location).toString()
                    // Following a redirect always switches back to GET with no body.
                    postBody = null
                    connection.disconnect()
                    return@repeat
                }
                if (status != 200) throw IllegalStateException("Catalog sign-in failed ($status)")
                val body = connection.inputStream.use { OpdsCatalogParser.readLimited(it, 256 * 1024) }
                    .toString(Charsets.UTF_8)
                connection.disconnect()
                // The form is returned with the credentials already filled into its body.
                val form = OpdsCatalogParser.findLoginForm(body, username, password)
                    ?: throw IllegalStateException("Catalog sign-in page has no login form")
                next = form.action.takeIf { it.isNotBlank() }?.let { action ->
                    if (action.startsWith("?")) {
                        "${next.substringBefore('#').substringBefore('?')}$action"
                    } else URL(URL(next), action).toString()
                } ?: next
                postBody = form.body
                // One page flagged as rejected is tolerated and resubmitted; if a later page is
                // also flagged, sign-in fails. For example: first page flagged, no throw; second
                // page flagged, throw.
                if (form.rejected && rejected) throw IllegalStateException("Login or password rejected")
                rejected = form.rejected || rejected
            } catch (exception: Throwable) {
                connection.disconnect()
                throw exception
            }
        }
        throw IllegalStateException("Catalog sign-in took too many steps")
    }

    fun handleLoginCallback(
        failure: CatalogSignInException,
        callback: String,
        expectedState: String?,
        documentUrl: String
    ) {
        val uri = Uri.parse(callback)
        if (uri.scheme != "opds" || uri.host != "authorize") {
            throw IllegalArgumentException("Invalid login callback")
        }
        // Query and fragment parameters are read together
        val values = Uri.parse("https://callback/?${uri.encodedQuery.orEmpty()}&${uri.encodedFragment.orEmpty()}")
        val loginId = failure.response.optString("id")
        // A mismatch is rejected only when both the document and the callback carry an id.
        if (loginId.isNotBlank() && values.getQueryParameter("id")?.let { value -> value != loginId } == true) {
            throw IllegalArgumentException("Login belongs to a different catalog")
        }
        // The state is compared whenever one is expected; a callback without it is refused.
        if (expectedState != null && values.getQueryParameter("state") != expectedState) {
            throw IllegalArgumentException("Invalid login state")
        }
        if (values.getQueryParameter("error") != null) {
            throw IllegalArgumentException(values.getQueryParameter("error").orEmpty())
        }
        // A missing access_token leaves that key absent, so saveToken rejects the callback.
        val token = JSONObject()
            .put("access_token", values.getQueryParameter("access_token"))
            .put("token_type", values.getQueryParameter("token_type") ?: "bearer")
            .put("refresh_token", values.getQueryParameter("refresh_token").orEmpty())
        saveToken(failure.server, token, documentUrl)
    }

    /**
     * Validates the token before writing; only access_token, refresh_token and refresh_url are
     * kept, and the token type is dropped once checked.
     */
    fun saveToken(server: OpdsServer, token: JSONObject, refreshUrl: String) {
        val type = token.optString("token_type", "bearer")
        if (!type.equals("bearer", ignoreCase = true)) {
            throw IllegalArgumentException("Unsupported catalog token type")
        }
        val accessToken = token.optString("access_token")
        // optString turns a JSON null into "null", hence that check; CR or LF would break the
        // Authorization header built from this value.
        if (
            accessToken.isBlank() ||
            accessToken == "null" ||
            accessToken.length > 16 * 1024 ||
            accessToken.any { it == '\r' || it == '\n' }
        ) {
            throw IllegalArgumentException("Invalid catalog access token")
        }
        val stored = JSONObject()
            .put("access_token", accessToken)
            .put("refresh_token", token.optString("refresh_token"))
            .put("refresh_url", refreshUrl)
        val target = tokenFile(server)
        // AtomicFile writes a new copy and swaps it in on finishWrite, so readers see the old or
        // the new whole file; failWrite discards a partial write.
        val output = target.startWrite()
        try {
            output.write(stored.toString().toByteArray(Charsets.UTF_8))
            target.finishWrite(output)
        } catch (exception: Exception) {
            target.failWrite(output)
            throw exception
        }
    }

    /**
     * A missing file, a file over 64 KiB or invalid JSON all read as no token.
     */
    fun readStoredToken(server: OpdsServer): JSONObject? = runCatching {
        tokenFile(server).openRead().use { stream ->
            OpdsCatalogParser.readLimited(stream, 64 * 1024)
                .toString(Charsets.UTF_8)
                .let(OpdsCatalogParser::parseJsonSafely)
        }
    }.getOrNull()

    /**
     * One file per server hash, so changing a server's identity or login orphans its earlier file.
     */
    fun tokenFile(server: OpdsServer): AtomicFile =
        AtomicFile(File(context.noBackupFilesDir, "opds-${serverHash(server)}.json"))

    companion object {
        // Process-wide and never persisted: basic credentials are lost when the process ends.
        val credentialCache = ConcurrentHashMap<String, Pair<String, String>>()

        // Every catalog request starts here: only http and https, no credentials embedded in the
        // URL, and redirects handled by callers.
        fun openConnection(address: String): HttpURLConnection {
            val destination = URL(address)
            if (destination.protocol !in listOf("http", "https") || destination.userInfo != null) {
                throw IllegalArgumentException("Unsupported catalog URL")
            }
            return (destination.openConnection() as HttpURLConnection).apply {
                connectTimeout = 15_000
                readTimeout = 20_000
                instanceFollowRedirects = false
                setRequestProperty("User-Agent", "CrossPointLauncher/1.0")
                setRequestProperty("Accept-Language", Locale.getDefault().toLanguageTag())
            }
        }

        // Joins id, URL, username and password with newlines and returns the SHA-256 as 64
        // lowercase hex digits.
        fun serverHash(server: OpdsServer): String {
            val identity = "${server.id}\n${server.url}\n${server.username}\n${server.password}".toByteArray(Charsets.UTF_8)
            return MessageDigest.getInstance("SHA-256").digest(identity).joinToString("") { "%02x".format(it) }
        }

        // Posts URL-encoded form fields over HTTPS and parses the JSON reply, up to 64 KiB; the
        // connection is always closed.
        fun postForm(address: String, parameters: Map<String, String>): JSONObject {
            val secure = URL(address).protocol == "https"
            if (!secure) throw IllegalArgumentException("Catalog sign-in requires HTTPS")
            val connection = openConnection(address)
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { output ->
                    output.write(
                        parameters.entries.joinToString("&") { (name, value) ->
                            "${Uri.encode(name)}=${Uri.encode(value)}"
                        }.toByteArray(Charsets.UTF_8)
                    )
                }
                if (connection.responseCode !in 200..299) {
                    throw IllegalStateException("Catalog sign-in failed (${connection.responseCode})")
                }
                val body = connection.inputStream.use { OpdsCatalogParser.readLimited(it, 64 * 1024) }
                    .toString(Charsets.UTF_8)
                    .let(OpdsCatalogParser::parseJsonSafely)
                return body
            } finally {
                connection.disconnect()
            }
        }

        fun findAuthMethod(methods: List<JSONObject>, type: String): JSONObject? =
            methods.firstOrNull { it.optString("type") == "http://opds-spec.org/auth/$type" }

        val sensitiveKeys = listOf("email", "user", "login", "ident", "account", "signin")

        @JvmField val SHARED_LIST = sensitiveKeys
    }
}
