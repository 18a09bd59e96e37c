package app.settings

import android.content.Context
import app.update.UpdateDownloader
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The download step InstallTask runs for "Get App Store": a suspend call taking the progress
 * callback and giving the verified Aurora Store APK (UpdateDownloader.downloadAuroraStore).
 */
class AppStoreDownloadCoroutine(private val context: Context) : j2.e_2 {
    constructor(context: Context, continuation: Continuation<*>?) : this(context)

    @Suppress("UNCHECKED_CAST")
    override fun k(first: Any?, second: Any?): Any? {
        val download: suspend () -> File = { UpdateDownloader().downloadAuroraStore(context, first as (Int) -> Unit) }
        return download.startCoroutineUninterceptedOrReturn(second as Continuation<File>)
    }
}
