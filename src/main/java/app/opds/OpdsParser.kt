/*
 * Turns catalog responses into OpdsFeed and OpdsEntry models: parseAtomFeed walks Atom XML in one
 * pull-parser pass, and parseJsonFeed walks OPDS JSON documents through parsePublication,
 * parseLinks and addFacetGroup. The helpers around them build authorization URLs, pick an
 * OpenSearch template, guess and fill an HTML login form, compare origins and percent-encode query
 * values. Every href passes through resolveUrl, and every JSON text value passes through
 * pickLocalizedString. Neither parser checks size or nesting itself; readLimited caps the bytes
 * read and parseJsonSafely caps JSON bracket depth. Parsing state lives only in local variables,
 * so the functions share nothing between calls.
 */
package app.opds

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Html
import app.catalog.EntryType
import app.catalog.OpdsEntry
import app.catalog.OpdsFeed
import app.catalog.OpdsLink
import app.loader.LoginForm
import settings.SettingsStore
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import kotlin.math.max

/**
 * Top-level SettingsStore handles, one per string name; the parsing code in this file never reads
 * them.
 */
val themeKey = SettingsStore("theme")

val appearanceKey = SettingsStore("appearance")

val defaultReaderKey = SettingsStore("default_reader")

val pinnedAppsKey = SettingsStore("pinned_apps")

val pinnedOrderKey = SettingsStore("pinned_order")

val homeMenuKey = SettingsStore("home_menu")

val homeItemOrderKey = SettingsStore("home_item_order")

val bookFoldersKey = SettingsStore("book_folders")

val searchGestureKey = SettingsStore("search_gesture")

val autoOpenSingleKey = SettingsStore("auto_open_single")

val showKeyboardAutomaticallyKey = SettingsStore("show_keyboard_automatically")

val hideStatusBarKey = SettingsStore("hide_status_bar")

val showLauncherDateKey = SettingsStore("show_launcher_date")

val showLauncherClockKey = SettingsStore("show_launcher_clock")

val showLauncherBatteryKey = SettingsStore("show_launcher_battery")

val showLauncherWifiKey = SettingsStore("show_launcher_wifi")

val doubleTapRefreshKey = SettingsStore("double_tap_refresh")

val launcherIconStyleKey = SettingsStore("launcher_icon_style")

val appIconOverridesKey = SettingsStore("app_icon_overrides")

val coverSlotModeKey = SettingsStore("cover_slot_mode")

val sleepScreenModeKey = SettingsStore("sleep_screen_mode")

val sleepCoverAppliedKey = SettingsStore("sleep_cover_applied")

val coverWidgetIdKey = SettingsStore("cover_widget_id")

val lastOpenedBookPathKey = SettingsStore("last_opened_book_path")

val lastOpenedBookAtKey = SettingsStore("last_opened_book_at")

internal fun addAuthParams(endpoint: String, state: String?): String {
    val uri = Uri.parse(endpoint)
    val builder = uri.buildUpon()
    // mapOf keeps insertion order, so the new parameters are appended in the order listed.
    mapOf(
        "response_type" to "token",
        "client_id" to "http://opds-spec.org/auth/client",
        "redirect_uri" to "opds://authorize/",
        "state" to state
    ).forEach { (key, value) ->
        if (value != null && uri.getQueryParameter(key) == null) builder.appendQueryParameter(key, value)
    }
    return builder.build().toString()
}

/**
 * Scans an OpenSearch description for Url elements whose template holds {searchTerms} or the
 * optional {searchTerms?}. With namespaces enabled, parser.name is the local name, so a prefixed
 * Url element still matches. Returns null when no template qualifies.
 */
internal fun findSearchTemplate(stream: ByteArrayInputStream) = XmlPullParserFactory.newInstance().apply { isNamespaceAware = true }.newPullParser().also { it.setInput(stream, null) }.let { parser ->
    var event = parser.eventType
    val urls = mutableListOf<Pair<String, String>>()
    while (event != XmlPullParser.END_DOCUMENT) {
        if (event == XmlPullParser.START_TAG && parser.name == "Url") {
            val template = parser.getAttributeValue(null, "template")
            val type = parser.getAttributeValue(null, "type") ?: ""
            if (template != null && "\\{searchTerms\\??\\}".toRegex(RegexOption.IGNORE_CASE).containsMatchIn(template)) urls.add(type to template)
        }
        event = parser.next()
    }
    // An Atom, OPDS or XML type beats document order: an HTML template followed by an Atom one
    // yields the Atom template, and with no such type the first match is used.
    urls.firstOrNull { (type, _) -> type.contains("atom", true) || type.contains("opds", true) || type.contains("xml", true) }?.second ?: urls.firstOrNull()?.second
}

/**
 * Copies the stream in 8 KiB reads and throws IllegalStateException before writing the chunk that
 * would pass the limit. With a limit of 10000, reads of 8192 and 1808 bytes fit exactly, and one
 * more byte throws; the stream is not closed here.
 */
internal fun readLimited(stream: InputStream, limit: Int) = ByteArrayOutputStream().also { output ->
    val buffer = ByteArray(8192)
    while (true) {
        val count = stream.read(buffer)
        if (count < 0) break
        if (output.size() + count > limit) error("Catalog response exceeds the low-memory limit ($limit bytes)")
        output.write(buffer, 0, count)
    }
}.toByteArray()

/**
 * Finds an HTML form by regex and builds a urlencoded body with the credentials filled in. The
 * first form holding a password input wins at once. Without one, the first form whose first text
 * or email input looks like a username field is returned, and otherwise null.
 */
internal fun findLoginForm(document: String, username: String, password: String): LoginForm? {
    // The "|$" branch lets an unclosed form run to the end of the document instead of being
    // dropped.
    val formRegex = "<form\\b([^>]*)>(.*?)(?:</form\\s*>|$)".toRegex(setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    val inputRegex = "<input\\b([^>]*)>".toRegex(setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    var fallback: LoginForm? = null
    for (form in formRegex.findAll(document)) {
        val fields = mutableListOf<Pair<String, String>>()
        var hasPassword = false
        var hasVisible = false
        var usernameTarget = false
        for (field in inputRegex.findAll(form.groupValues[2])) {
            val attributes = field.groupValues[1]
            // Inputs with no name or an empty name are skipped, and unknown types such as submit
            // or file fall through the when below without adding a field.
            val name = extractAttribute(attributes, "name")?.takeIf(String::isNotEmpty) ?: continue
            when (val type = extractAttribute(attributes, "type")?.lowercase() ?: "text") {
                "hidden" -> fields.add(name to extractAttribute(attributes, "value").orEmpty())
                "text", "email" -> {
                    // Only the first visible text or email input gets the username; later visible
                    // inputs are left out of the body entirely.
                    if (!hasVisible) {
                        fields.add(name to username)
                        hasVisible = true
                        // An input counts as a username target if it is an email input, if
                        // autocomplete is "username", or if its name or id contains any key from
                        // CatalogAuth.sensitiveKeys.
                        usernameTarget = type == "email" ||
                            extractAttribute(attributes, "autocomplete").equals("username", ignoreCase = true) ||
                            sequenceOf(name, extractAttribute(attributes, "id").orEmpty())
                                .any { key -> CatalogAuth.sensitiveKeys.any { secret -> key.contains(secret, true) } }
                    }
                }
                "password" -> {
                    fields.add(name to password)
                    hasPassword = true
                }
                "radio", "checkbox" -> {
                    // Matches a bare checked attribute or checked=..., and only checked boxes and
                    // radios are sent, with "on" when no value is given.
                    if ("""(^|\s)checked(\s|=|/|$)""".toRegex(RegexOption.IGNORE_CASE).containsMatchIn(attributes))
                        fields.add(name to (extractAttribute(attributes, "value") ?: "on"))
                }
            }
        }
        // The action is kept as written, empty or relative, and is not resolved against any base
        // here.
        val candidate = LoginForm(
            extractAttribute(form.groupValues[1], "action").orEmpty(),
            fields.joinToString("&") { (key, value) -> URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8") },
            hasPassword
        )
        if (hasPassword) return candidate
        // The fallback keeps the first qualifying form, so later username-only forms never replace
        // it.
        if (hasVisible && usernameTarget && fallback == null) fallback = candidate
    }
    return fallback
}

/**
 * Parses in a single pass using flags. The feed title is the first title outside any entry. Entry
 * fields are reset at each entry start tag and turned into an OpdsEntry at its end tag. Feed-level
 * links are sorted by rel.
 */
internal fun parseAtomFeed(stream: ByteArrayInputStream, source: String): OpdsFeed {
    val parser = XmlPullParserFactory.newInstance().apply { isNamespaceAware = true }.newPullParser(); parser.setInput(stream, null)
    val entries = mutableListOf<OpdsEntry>(); var title = "Catalog"; var titleSet = false; var next: String? = null; var previous: String? = null
    var search: String? = null
    var first: String? = null
    var last: String? = null
    var inEntry = false; var inAuthor = false; var entryTitle = ""; var entryAuthor = ""; var entryDescription = ""
    val entryLinks = mutableListOf<OpdsLink>(); var acquisition: String? = null; var navigation: String? = null; var thumbnail: String? = null
    var event = parser.eventType
    while (event != XmlPullParser.END_DOCUMENT) {
        when (event) {
            XmlPullParser.START_TAG -> when (parser.name) {
                "title" -> readText(parser).let { if (inEntry) entryTitle = it else if (!titleSet) { title = it; titleSet = true } }
                "name" -> if (inAuthor && inEntry) entryAuthor = readText(parser)
                "summary", "content" -> if (inEntry) entryDescription = readText(parser).take(16384)
                "author" -> inAuthor = true
                "Url" -> parser.getAttributeValue(null, "template")?.takeIf { "{searchTerms}" in it }?.let { search = it }
                "entry" -> { inEntry = true; entryTitle = ""; entryAuthor = ""; entryDescription = ""; entryLinks.clear(); acquisition = null; navigation = null; thumbnail = null }
                "link" -> {
                    val rel = parser.getAttributeValue(null, "rel") ?: ""; val type = parser.getAttributeValue(null, "type") ?: ""
                    // resolveUrl can throw MalformedURLException, which escapes the whole parse.
                    val href = resolveUrl(source, parser.getAttributeValue(null, "href") ?: "")
                    if (inEntry) {
                        // Every entry link is kept with its media type stripped of parameters, and
                        // a blank rel on an EPUB-typed link is recorded as "acquisition".
                        entryLinks += OpdsLink(
                            href,
                            type.substringBefore(';'),
                            listOf(rel.ifBlank { if ("epub" in type) "acquisition" else "" }),
                            parser.getAttributeValue(null, "title") ?: ""
                        )
                        // The first acquisition link wins, and the last image or thumbnail link
                        // wins. An Atom-typed link becomes navigation if none is set yet. Any
                        // other link becomes navigation only if neither navigation nor acquisition
                        // is set, so an HTML alternate after an acquisition link is ignored.
                        when {
                            "acquisition" in rel || "epub" in type -> acquisition = acquisition ?: href
                            "image" in rel || "thumbnail" in rel -> thumbnail = href
                            else -> if ((if ("atom" in type) navigation else navigation ?: acquisition) == null) navigation = href
                        }
                    } else when (rel) {
                        "next" -> next = href
                        "previous", "prev" -> previous = href
                        "search" -> search = search ?: href
                        "first" -> first = href
                        "last" -> last = href
                    }
                }
            }
            XmlPullParser.END_TAG -> when (parser.name) {
                "author" -> inAuthor = false
                "entry" -> {
                    // Entries without a usable href or with a blank title are dropped. Having an
                    // acquisition link makes the entry a BOOK whose href is that link.
                    if (inEntry) (acquisition ?: navigation)?.let { selected ->
                        if (entryTitle.isNotBlank()) entries += OpdsEntry(
                            if (acquisition != null) EntryType.BOOK else EntryType.NAVIGATION, entryTitle.trim(), entryAuthor.trim(),
                            selected, thumbnailHref = thumbnail, description = entryDescription,
                            links = entryLinks.toList(),
                            selfHref = entryLinks.firstOrNull { "self" in it.rels && "atom" in it.mediaType }?.href
                        )
                    }
                    inEntry = false
                }
            }
        }
        event = parser.next()
    }
    // Atom pages carry no page counters here, so current page and page count are both 0.
    return OpdsFeed(title, entries, next, previous, search, first, last, 0, 0, source)
}

/**
 * Throws when metadata is missing. A document with navigation, publications or groups is read as a
 * feed; any other document is read as a single publication. Facets and a few special feed links
 * are appended as navigation entries after that.
 */
internal fun parseJsonFeed(document: JSONObject, source: String): OpdsFeed {
    val metadata = document.optJSONObject("metadata") ?: error("Not an OPDS catalog: missing metadata")
    val documentLinks = parseLinks(document.optJSONArray("links"), source)
    val entries = buildList<OpdsEntry> {
        if (document.has("navigation") || document.has("publications") || document.has("groups")) {
            addNavigationAndPublications(source, document, "")
            document.optJSONArray("groups")?.objectsOf()?.forEach { group ->
                val heading = pickLocalizedString(group.optJSONObject("metadata")?.opt("title"))
                addNavigationAndPublications(source, group, heading)
                val groupLinks = parseLinks(group.optJSONArray("links"), source)
                // The group's self link becomes a "See all" entry, with its rels cleared so
                // addFacetGroup does not label it "Selected".
                addFacetGroup(groupLinks.filter { "self" in it.rels }.map { it.copy(title = "See all", rels = emptyList()) }, heading)
            }
        } else {
            add(parsePublication(document, source))
        }
        document.optJSONArray("facets")?.objectsOf()?.forEach { facet ->
            val heading = pickLocalizedString(facet.optJSONObject("metadata")?.opt("title"))
            addFacetGroup(parseLinks(facet.optJSONArray("links"), source), heading)
        }
        addFacetGroup(documentLinks.filter { link ->
            link.rels.any { rel -> rel in listOf(
                "http://opds-spec.org/shelf", "http://opds-spec.org/wishlist",
                "http://opds-spec.org/history", "start", "up", "http://opds-spec.org/auth/document"
            ) }
        }.map { link -> link.copy(title = link.title.ifBlank {
            link.rels.first().substringAfterLast('/').replaceFirstChar { it.uppercase() }
        }) }, "Catalog")
    }
    // The page count is a rounded-up division clamped to Int: 95 items at 20 per page gives (95 +
    // 19) / 20 = 5. It is 0 when either value is missing or not positive.
    return OpdsFeed(
        pickLocalizedString(metadata.opt("title")).ifBlank { "Catalog" },
        entries, documentLinks.findLinkByRel("next"), documentLinks.findLinkByRel("previous") ?: documentLinks.findLinkByRel("prev"),
        documentLinks.findLinkByRel("search"), documentLinks.findLinkByRel("first"), documentLinks.findLinkByRel("last"),
        metadata.optInt("currentPage"),
        metadata.optInt("itemsPerPage").takeIf { it > 0 }?.let { perPage -> metadata.optLong("numberOfItems").takeIf { it > 0 }?.let {
            (((it + perPage - 1) / perPage).coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
        } } ?: 0,
        source,
    )
}

/**
 * Navigation links and publications share the heading, which is empty for root items and the group
 * title inside groups.
 */
private fun MutableList<OpdsEntry>.addNavigationAndPublications(source: String, document: JSONObject, heading: String) {
    addFacetGroup(parseLinks(document.optJSONArray("navigation"), source), heading)
    document.optJSONArray("publications")?.objectsOf()?.forEach { add(parsePublication(it, source, heading)) }
}

private fun List<OpdsLink>.findLinkByRel(rel: String) = firstOrNull { rel in it.rels }?.href

/**
 * Each link becomes one navigation entry. A self link with numberOfItems 42 gets the summary
 * "Selected · 42 titles", and a link with neither gets an empty summary.
 */
private fun MutableList<OpdsEntry>.addFacetGroup(links: List<OpdsLink>, groupTitle: String) = links.forEach { link ->
    val count = link.properties.optInt("numberOfItems", -1)
    add(OpdsEntry(EntryType.NAVIGATION, link.title.ifBlank { "See all" }, "", link.href,
        heading = groupTitle, links = listOf(link),
        summary = listOfNotNull(if ("self" in link.rels) "Selected" else null, count.takeIf { it >= 0 }?.let { "$it titles" }).joinToString(" · ")))
}

/**
 * Throws without metadata. The href falls back from the first acquisition link, sorted ascending
 * by acquisitionType, to the self link and then to source. The links list orders acquisition links
 * first, then other links, then contributor links, then series and collection links.
 */
internal fun parsePublication(publication: JSONObject, source: String, heading: String = ""): OpdsEntry {
    val metadata = publication.optJSONObject("metadata") ?: error("Publication has no metadata")
    val links = parseLinks(publication.optJSONArray("links"), source); val selfHref = links.firstOrNull { "self" in it.rels }?.href
    val acquisitionLinks = links.filter { it.acquisitionType != null }.sortedBy { it.acquisitionType }
    // Picks the largest raster image by width times height; missing dimensions count as 0, so
    // sized images come before unsized ones.
    val coverHref = publication.optJSONArray("images")?.objectsOf()
        ?.filter { it.optString("type").substringBefore(';') in listOf("image/jpeg", "image/png", "image/webp", "image/gif", "image/avif") }
        ?.sortedByDescending { it.optInt("width") * it.optInt("height") }?.firstOrNull()?.optString("href")
        ?.takeIf(String::isNotBlank)
        ?.let { href ->
            if (href.startsWith("?")) source.substringBefore('#').substringBefore('?') + href else URL(URL(source), href).toString()
        }
    val description = pickLocalizedString(metadata.opt("description")).take(16384)
    val belongsToRoot = publication.optJSONObject("belongsTo")
    // Only contributor objects that carry links produce links, titled by the contributor's name
    // when blank; a plain string author adds no link but still fills the author field.
    val contributions = listOf("author","translator","editor","artist","illustrator","narrator","publisher","subject").flatMap { role ->
        (metadata.opt(role)?.let { when(it){ is JSONArray -> it.objectsOf(); is JSONObject -> listOf(it); else -> emptyList() } } ?: emptyList())
            .flatMap { person -> parseLinks(person.optJSONArray("links"), source).map { link ->
                link.copy(title = link.title.ifBlank { pickLocalizedString(person.opt("name")) })
            } }
    }
    val seriesCollections = listOf("series","collection").flatMap { role ->
        val belongsTo = when(val value = belongsToRoot?.opt(role)) { is JSONArray -> value.objectsOf(); is JSONObject -> listOf(value); else -> emptyList() }
        belongsTo.flatMap { person -> parseLinks(person.optJSONArray("links"), source).map {
            it.copy(title = it.title.ifBlank { pickLocalizedString(person.opt("name")) })
        } }
    }
    // Joins the non-blank parts, for example "Acme · en · 320 pages · Saga".
    val metadataText = listOf(pickLocalizedString(metadata.opt("publisher")), pickLocalizedString(metadata.opt("language")),
        metadata.optInt("numberOfPages").takeIf { it > 0 }?.let { "$it pages" }.orEmpty(), pickLocalizedString(belongsToRoot?.opt("series")))
        .filter(String::isNotBlank).joinToString(" · ")
    return OpdsEntry(EntryType.BOOK, pickLocalizedString(metadata.opt("title")).ifBlank { "Untitled" },
        pickLocalizedString(metadata.opt("author")), acquisitionLinks.firstOrNull()?.href ?: selfHref ?: source, coverHref,
        pickLocalizedString(metadata.opt("identifier")), heading,
        description, metadataText, acquisitionLinks + links.filter { it.acquisitionType == null } + contributions + seriesCollections, selfHref)
}

/**
 * A null array gives an empty list. Links whose href is blank or the literal "null" are skipped. A
 * string rel is split on single spaces, and the type is lowercased with its parameters removed.
 */
internal fun parseLinks(array: JSONArray?, source: String) = array.objectsOf().mapNotNull { object_ ->
    val href = object_.optString("href").takeIf { it.isNotBlank() && it != "null" } ?: return@mapNotNull null
    val rels = when (val rel = object_.opt("rel")) {
        is JSONArray -> (0 until rel.length()).map(rel::optString)
        is String -> rel.split(' ')
        else -> emptyList()
    }
    OpdsLink(
        resolveUrl(source, href), object_.optString("type").substringBefore(';').trim().lowercase(),
        rels, pickLocalizedString(object_.opt("title")), object_.optJSONObject("properties") ?: JSONObject()
    )
}

/**
 * Elements that are not JSON objects are silently dropped.
 */
private fun JSONArray?.objectsOf() = this?.let { array -> (0 until array.length()).mapNotNull(array::optJSONObject) } ?: emptyList()

internal fun resolveUrl(base: String, href: String) = if (href.startsWith("?")) base.substringBefore('#').substringBefore('?') + href
else URL(URL(base), href).toString()

/**
 * Turns form encoding into path-style percent-encoding: "a b*~" becomes "a%20b%2A~".
 */
internal fun encodeUrlComponent(value: String) = URLEncoder.encode(value, "UTF-8")
    .replace("+", "%20").replace("%7E", "~").replace("*", "%2A")

// Collects the text inside the current element, up to its matching end tag.
private fun readText(parser: XmlPullParser): String {
    val depth = parser.depth
    val builder = StringBuilder()
    // The matching end tag has the same depth as the start tag, so nested children's text is
    // included. The parser is left on that end tag, and the caller's next() moves past it.
    while (parser.next() != XmlPullParser.END_DOCUMENT &&
        (parser.eventType != XmlPullParser.END_TAG || parser.depth != depth)) {
        if (parser.eventType == XmlPullParser.TEXT) builder.append(parser.text)
    }
    return builder.toString()
}

/**
 * The name is inserted into the pattern unescaped, so it must be a plain word. It must follow
 * whitespace or the start of the text, so "data-name" does not match "name". HTML entities in the
 * value are decoded, so "&amp;" becomes "&".
 */
private fun extractAttribute(xml: String, name: String) = Regex(
    """(?:^|\s)$name\s*=\s*(?:"([^"]*)"|'([^']*)'|([^\s>]+))""",
    RegexOption.IGNORE_CASE
).find(xml)?.groupValues
    ?.drop(1)
    ?.let { groups -> Html.fromHtml(groups.firstOrNull(String::isNotEmpty).orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString() }

/**
 * Strings pass through, arrays are joined with ", ", and objects use "name" when present.
 * Otherwise language maps are tried by full locale tag, then language, then "en", then "und", then
 * the first key. With the fr-CA locale, {"en":"Cat","fr":"Chat"} gives "Chat". Any other value
 * gives "".
 */
private fun pickLocalizedString(value: Any?): String = when (value) {
    is String -> value
    is JSONArray -> (0 until value.length()).joinToString(", ") { pickLocalizedString(value.opt(it)) }
    is JSONObject -> if (value.has("name")) pickLocalizedString(value.opt("name")) else
        (Locale.getDefault().toLanguageTag() + ",${Locale.getDefault().language},en,und").split(',')
            .firstNotNullOfOrNull { tag -> if (value.has(tag)) pickLocalizedString(value.opt(tag)) else null }
            ?: value.keys().asSequence().firstOrNull()?.let { pickLocalizedString(value.opt(it)) }.orEmpty()
    else -> ""
}

// Rejects documents whose bracket nesting outside strings exceeds 64 levels before parsing them.
internal fun parseJsonSafely(source: String): JSONObject {
    // Brackets inside strings are skipped by tracking quotes and backslash escapes, so a value
    // such as "{[" adds no depth. Sixty-five nested arrays throw before JSONObject ever runs.
    var depth = 0; var inString = false; var escaped = false
    for (character in source) {
        when {
            inString && escaped -> escaped = false
            inString && character == '\\' -> escaped = true
            inString && character == '"' -> inString = false
            !inString && character == '"' -> inString = true
            !inString && (character == '{' || character == '[') ->
                if (++depth > 64) throw IllegalArgumentException("Catalog JSON nesting exceeds the low-memory limit")
            !inString && (character == '}' || character == ']') -> depth--
        }
    }
    return JSONObject(source)
}

// Same scheme, host and effective port.
internal fun sameOrigin(left: String, right: String) = runCatching {
    val a = URL(left); val b = URL(right)
    a.protocol.equals(b.protocol, ignoreCase = true) && a.host.equals(b.host, ignoreCase = true) &&
        (if (a.port == -1) a.defaultPort else a.port) == (if (b.port == -1) b.defaultPort else b.port)
}.getOrDefault(false)
