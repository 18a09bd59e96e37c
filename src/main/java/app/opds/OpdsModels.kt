/*
 * Top-level factories named after the Java catalog classes let Kotlin callers use default
 * arguments: each one forwards its arguments in order to the Java constructor, and OpdsEntry and
 * OpdsLink fill the last constructor argument with 0.
 */
package app.opds

import app.catalog.EntryType
import app.catalog.OpdsEntry
import app.catalog.OpdsLink
import app.catalog.OpdsServer

// The catalog value classes are Java; the Kotlin files build and copy them with named arguments.

internal fun OpdsEntry(
    type: EntryType, title: String, author: String, href: String, thumbnailHref: String? = null, id: String = "",
    heading: String = "", description: String = "", metadata: String = "", links: List<OpdsLink> = emptyList(),
    selfHref: String? = null, summary: String = "",
) = app.catalog.OpdsEntry(type, title, author, href, thumbnailHref, id, heading, description, metadata, links, selfHref, summary, 0)

/**
 * The five-argument call inside resolves to the Java constructor, not back to this function.
 */
internal fun OpdsLink(href: String, mediaType: String, rels: List<String>, title: String) = OpdsLink(href, mediaType, rels, title, 0)

/**
 * Only title and rels can change; href, mediaType and properties come from the receiver, so
 * link.copy(title = "Next") keeps the link's rels.
 */
internal fun OpdsLink.copy(title: String = this.title, rels: List<String> = this.rels) = OpdsLink(href, mediaType, rels, title, properties)

/**
 * The entries are copied into a new ArrayList, so later changes to the caller's list do not reach
 * the feed.
 */
internal fun OpdsFeed(
    title: String, entries: List<OpdsEntry>, nextUrl: String?, prevUrl: String?, searchTemplate: String?, firstUrl: String?,
    lastUrl: String?, currentPage: Int, totalPages: Int, url: String,
) = app.catalog.OpdsFeed(title, ArrayList(entries), nextUrl, prevUrl, searchTemplate, firstUrl, lastUrl, currentPage, totalPages, url)

internal fun OpdsServer(id: String, name: String, url: String, username: String, password: String) =
    app.catalog.OpdsServer(id, name, url, username, password)
