package app.settings

import android.content.Context
import app.update.Release
import app.update.UpdateDownloader
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The download step InstallTask runs for a known release: a suspend call taking the progress
 * callback and giving the verified APK (UpdateDownloader.downloadUpdate).
 */
class ServerFlow(private val context: Context, private val release: Release) : j2.e_2 {
    constructor(context: Context, release: Release, continuation: Continuation<*>?) : this(context, release)

    @Suppress("UNCHECKED_CAST")
    override fun k(first: Any?, second: Any?): Any? {
        val download: suspend () -> File = { UpdateDownloader().downloadUpdate(context, release, first as (Int) -> Unit) }
        return download.startCoroutineUninterceptedOrReturn(second as Continuation<File>)
    }
}
