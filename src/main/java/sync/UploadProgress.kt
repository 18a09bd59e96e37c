package sync

import android.content.Context
import app.catalog.Book
import app.opds.SaveBookProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a book's position for the account it was read under and pushes it to the sync server
 * (SaveBookProgress). Used when the reader closes before the book's sync document was resolved.
 */
suspend fun uploadProgress(
    context: Context, account: String, info: Book, chapter: Int, offset: Int, progress: Double, locator: String, savedAt: Long
) {
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, SaveBookProgress(context, account, info, chapter, offset, progress, locator, savedAt, null) as suspend CoroutineScope.() -> Any?)
}
