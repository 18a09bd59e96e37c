package app.settings

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.home2.HomeViewModel
import app.opds.SaveStringEffect
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Sets the book cover at coverPath as the home and lock screen wallpaper (Sleep Screen, current
 * book cover) and remembers it as the last applied sleep cover. An unreadable file changes nothing.
 */
class CoverFromPathCoroutine(
    private val viewModel: HomeViewModel,
    private val coverPath: String,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HomeViewModel, coverPath: String, context: Context, continuation: Continuation<*>?) : this(viewModel, coverPath, context)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // CoverBitmapLoader decodes the file and applies it (applyWallpaper), off the main thread.
        val applied = withContext(Dispatchers.IO, CoverBitmapLoader(context, coverPath, null) as suspend CoroutineScope.() -> Boolean)
        if (applied) {
            getLauncherDataStore2(viewModel.repository.context).edit(
                SaveStringEffect(coverPath, null) as suspend (MutablePreferences) -> Unit
            )
        }
    }
}
