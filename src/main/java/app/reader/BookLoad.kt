/*
 * Loads a book off the main thread, then applies its file path, title and description to the
 * reader activity. It reopens the chapter, offset, visible chapter and finished flag, taken from
 * the saved instance state when that holds a chapter, or else from preferences keyed by the book's
 * canonical path. Cancellation is rethrown so the calling coroutine stops, and any other exception
 * goes to the activity's load-error display.
 */
package app.reader

import android.os.Bundle
import android.widget.TextView
import com.garsavia.launcher.reader.ReaderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.CancellationException

internal suspend fun loadBook(activity: ReaderActivity, icicle: Bundle?) {
  try {
    val result = withContext(Dispatchers.IO) {
      (LoadBookCoroutine(activity, null) as suspend CoroutineScope.() -> EpubBook).invoke(this)
    }

    activity.book = result
    val file = result.file
    val title = result.title
    val language = result.description
    val chapters = result.chapters

    // bookId has to be set before the preference reads below, because every key is prefixed with
    // it.
    activity.bookId = file.getCanonicalPath()
    activity.setTitle(title)
    (activity.controlsLayout.findViewById<TextView>(android.R.id.title))?.setText(title)
    // A non-empty description is used as a BCP 47 language tag for the text locale.
    if (language.length > 0) {
      activity.textView.setTextLocale(Locale.forLanguageTag(language))
    }
    // the saved state is only used when it holds a chapter; otherwise the stored progress is read
    var savedState: Bundle?
    savedState = null
    if (icicle != null) {
      savedState = if (icicle.containsKey("chapter")) icicle else null
    }
    val chapterIndex = if (savedState != null) savedState!!.getInt("chapter") else activity.getPreferences().getInt(activity.bookId + ".chapter", 0)
    // A stored index of 12 with 5 chapters becomes 4. With no chapters, lastIndex is -1, coerceIn
    // throws, and the catch below shows a load error.
    activity.chapterIndex = chapterIndex.coerceIn(0, chapters.lastIndex)
    val chapterOffset = if (savedState != null) savedState!!.getInt("offset") else activity.getPreferences().getInt(activity.bookId + ".offset", 0)
    val visibleIndex = if (savedState != null) savedState!!.getInt("visible", -1) else activity.getPreferences().getInt(activity.bookId + ".visible", -1)
    // A -1 default means no visible chapter was recorded, and any negative value becomes null.
    val visibleChapterIndex = if (visibleIndex >= 0) visibleIndex else null
    val savedFinished = if (savedState != null) savedState!!.getBoolean("finished") else activity.getPreferences().getBoolean(activity.bookId + ".finished", false)
    ReaderActivity.openChapter(activity, activity.chapterIndex, chapterOffset, savedFinished, null, null, visibleChapterIndex, null)
    activity.syncProgress(false)
  } catch (couldnMove: CancellationException) {
    throw couldnMove
  } catch (e: Exception) {
    ReaderActivity.showLoadError(activity, e)
  }
}
