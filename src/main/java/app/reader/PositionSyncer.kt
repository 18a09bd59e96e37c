package app.reader

import android.app.AlertDialog
import android.widget.Toast
import app.opds.RemoteProgress
import com.garsavia.launcher.reader.ReaderActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reconciles a book's reading position with the latest remote progress. The constructor's chapter,
 * offset and timestamp are the local snapshot taken when the sync started.
 */
class PositionSyncer(
    private val bookId: String,
    private val activity: ReaderActivity,
    private val book: EpubBook,
    private val notify: Boolean,
    private val chapter: Int,
    private val offset: Int,
    private val timestamp: Long,
) {
    suspend fun sync() {
        try {
            val s = withContext(Dispatchers.IO) {
                BookRecordLoader(activity, book)
            }
            // The sync account may have changed while loading
            if (bookId != activity.syncManager.currentAccountId()) return
            if (activity.accountId != bookId) activity.lastSavedAt = 0L
            activity.accountId = bookId
            activity.progressKey = s
            @Suppress("UNCHECKED_CAST")
            val opdsprogress = withContext(Dispatchers.IO, LatestProgressFetcher(activity, s, timestamp, null) as suspend CoroutineScope.() -> RemoteProgress?)
            // Checked again because the account can also change during the progress fetch.
            if (bookId != activity.syncManager.currentAccountId()) return
            // Waits for the book load so that chapterIndex and topCharOffset describe the loaded
            // book before they are compared.
            activity.loadJob?.join()
            if (opdsprogress == null) {
                activity.setSyncing(false)
                withContext(Dispatchers.IO) { ReaderResetAction(activity) }
                if (notify) Toast.makeText(activity, "Reading position synced", Toast.LENGTH_SHORT).show()
                activity.syncClippings(notify)
            } else {
                val f = opdsprogress.percentage
                val locator = opdsprogress.locator
                val match = Regex("^crosspoint-launcher:(\\d+):(\\d+)$").matchEntire(locator)
                // Index of the locator's resource in the book's spine, if it names one
                val spineIndex: Int? = ReaderUtils.parseFragmentIndex(locator)?.let { fragment ->
                    book.resourcePaths.indexOf(fragment.toInt()).takeIf { it >= 0 }
                }
                // Used when the locator names no spine resource. For example, 0.5 of 20 chapters
                // gives chapter 10. A percentage of 1.0 gives chapters.size, which coerceIn pulls
                // back to the last chapter.
                val fallbackChapter = match?.groupValues?.get(1)?.toIntOrNull() ?: (f * book.chapters.size).toInt()
                val lastIndex: Int = book.chapters.lastIndex
                // With no chapters, lastIndex is -1 and coerceIn throws. The generic catch below
                // then handles it.
                val chapterIndex: Int = (spineIndex ?: fallbackChapter).coerceIn(0, lastIndex)
                val remoteOffset = match?.groupValues?.get(2)?.toIntOrNull() ?: 0
                if (isLocalAhead(timestamp, activity, opdsprogress, spineIndex, match, chapterIndex)) {
                    activity.setSyncing(true)
                    withContext(Dispatchers.IO) { ClearCacheCoroutine(activity) }
                    if (notify) activity.showToast("Local reading position kept")
                } else {
                    // The dialog appears only if the reader moved or saved after this sync began.
                    // Otherwise the remote position is applied without asking.
                    if (activity.chapterIndex != chapter || activity.topCharOffset != offset || activity.preferences.getLong("${activity.bookId}.at", 0L) != timestamp) {
                        AlertDialog.Builder(activity).setTitle("Synced reading position").setMessage(opdsprogress.device + " saved a newer position (" + (f * 100).toInt() + "%). Continue there?").setPositiveButton("Continue there", DeleteClickListener(activity, chapterIndex, remoteOffset, opdsprogress, timestamp, spineIndex, match)).setNegativeButton("Keep this position", RestartClickListener(activity)).show()
                    } else {
                        applyRemotePosition(activity, opdsprogress, chapterIndex, timestamp, remoteOffset, spineIndex, match)
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that the generic catch below does not swallow coroutine cancellation.
            throw e
        } catch (e: java.lang.Exception) {
            activity.setSyncing(false)
            if (notify) Toast.makeText(activity, "Position saved locally. " + e.message, Toast.LENGTH_LONG).show()
        }
    }
    companion object {
        // True when the locally stored position is at or past the remote one
        fun isLocalAhead(timestamp: Long, activity: ReaderActivity, remoteProgress: RemoteProgress, chapter: Int?, match: MatchResult?, chapter_index: Int): Boolean {
            val lastSaved = maxOf(timestamp, activity.preferences.getLong("${activity.bookId}.at", 0L))
            // With no local save time at all, the remote position always wins.
            if (lastSaved == 0L) return false
            if (activity.finished) {
                // A finished book keeps its local position unless the remote also reports 100%.
                if (remoteProgress.percentage < 1.0) return true
            }
            // A locator that resolves to neither a spine index nor the launcher format cannot be
            // compared, so local is kept.
            if (chapter == null && match == null) return true
            // Before the book loads, the stored position stands in for the live one.
            val localChapter = if (activity.bookLoaded) activity.chapterIndex else activity.preferences.getInt("${activity.bookId}.chapter", activity.chapterIndex)
            val localOffset = if (activity.bookLoaded) activity.topCharOffset else activity.preferences.getInt("${activity.bookId}.offset", 0)
            if (chapter_index != localChapter) return chapter_index < localChapter
            val remoteOffset = activity.locatorIndex?.resolveOffset(remoteProgress.locator)
                ?: match?.groupValues?.get(2)?.toIntOrNull()
            // When chapters match, an unknown remote offset counts as local ahead. An equal offset
            // does not.
            return remoteOffset == null || remoteOffset < localOffset
        }
        fun applyRemotePosition(activity: ReaderActivity, remoteProgress: RemoteProgress, chapter: Int, timestamp: Long, chapter_offset: Int, chapter_index: Int?, match: MatchResult?) {
            // Rechecked here because the dialog can be answered after the reader has saved a newer
            // position.
            if (isLocalAhead(timestamp, activity, remoteProgress, chapter_index, match, chapter) == false) {
                activity.openChapter(chapter, chapter_offset, remoteProgress.percentage >= 1.0, remoteProgress)
            }
        }
    }
}
