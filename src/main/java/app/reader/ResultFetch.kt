/*
 * Loads the current chapter's text on the IO dispatcher and passes it, paired with the selected
 * item, to the callback. When there is no book or no text, it sets the end flag instead.
 */
package app.reader

import androidx.compose.runtime.MutableState as MutableValue
import kotlinx.coroutines.CoroutineScope
import com.garsavia.launcher.reader.ReaderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchResult(activity: ReaderHost, bookId: String, chapterIndex: Function1<ValuedSettingsNode?, Unit>, userSelectedItem: String?, eof: MutableValue<Boolean?>) {
  // The host must be a ReaderActivity, or this cast throws.
  val book = (activity as ReaderActivity).book
  var ci = activity.chapterIndex

  // ci is read once before loading, so the chapter fetched is the one current at the call.
  val text = if (book == null) null else withContext(Dispatchers.IO) { (ChapterTextLoader(bookId, book, ci, null) as suspend CoroutineScope.() -> String?).invoke(this) }

  if (text != null) {
    chapterIndex.invoke(ValuedSettingsNode(userSelectedItem, text))
  } else {
    eof.value = true
  }
}
