/*
 * Suspend entry points for syncing the reading position and the clippings of an open book.
 */
package reader

import app.reader.EpubBook
import app.reader.PositionSyncer
import app.reader.saveClippings
import com.garsavia.launcher.reader.ReaderActivity

// The reader's entry points for position and clipping sync (PositionSyncer, saveClippings).
suspend fun runProgressSync(account: String?, activity: ReaderActivity, book: EpubBook, pull: Boolean, chapter: Int, offset: Int, savedAt: Long) =
    PositionSyncer(account.orEmpty(), activity, book, pull, chapter, offset, savedAt).sync()

/**
 * Forwards to saveClippings; upload picks the direction.
 */
suspend fun runClippingSync(activity: ReaderActivity, upload: Boolean, book: EpubBook) = saveClippings(activity, upload, book)
