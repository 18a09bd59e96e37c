package app.reader

import com.garsavia.launcher.reader.ReaderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveClippings(activity: ReaderActivity, stay: Boolean, book: EpubBook) {
    val result = withContext(Dispatchers.Default) {
        AddBookCoroutine(activity, book)
    }
    if (activity.bookLoaded) {
        activity.applyHighlights()
    }
    // A failure is reported only when staying, and a missing message leaves just the prefix.
    if (stay && result.isFailure) {
        activity.showToast("Clippings saved locally. ${result.exceptionOrNull()?.message ?: ""}")
    }
}
