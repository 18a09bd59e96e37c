package app.opds

import app.catalog.ExternalReadingState

// Lets Kotlin build the Java value class with named arguments; an omitted shortcutId or launchUri
// is null, as the Java constructor's default mask gives.
internal fun ExternalReadingState(
    source: String, packageName: String, title: String, author: String, coverPath: String?,
    shortcutId: String? = null, launchUri: String? = null, updatedAt: Long
) = ExternalReadingState(source, packageName, title, author, coverPath, shortcutId, launchUri, updatedAt, 0)
