package app.settings

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Sleep Screen, picked image: decodes the image at uri and sets it as the wallpaper
 * (LoadBitmapCoroutine) off the main thread.
 */
class ProcessUriSuspend(private val context: Context, private val uri: Uri) : suspend (CoroutineScope) -> Unit {
    constructor(context: Context, uri: Uri, continuation: Continuation<*>?) : this(context, uri)

    override suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, LoadBitmapCoroutine(context, uri, null) as suspend CoroutineScope.() -> Unit)
    }
}
