package app.reader

import com.garsavia.launcher.reader.ReaderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveClippings(activity: ReaderActivity, stay: Boolean, book: EpubBook) {
    @Suppress("UNCHECKED_CAST")
    val result = withContext(Dispatchers.Default, AddBookCoroutine(activity, book, null) as suspend CoroutineScope.() -> Result<Any?>)
    if (activity.bookLoaded) {
        activity.applyHighlights()
    }
    // A failure is reported only when staying, and a missing message leaves just the prefix.
    if (stay && result.isFailure) {
        activity.showToast("Clippings saved locally. ${result.exceptionOrNull()?.message ?: ""}")
    }
}
