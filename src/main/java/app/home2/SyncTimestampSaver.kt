/*
 * Stores the current wall-clock time in milliseconds under the given key in the launcher
 * preferences DataStore. The class is a suspend function of a coroutine scope so Java can launch
 * it directly, and invoke delegates to save.
 */
package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.datastore.preferences.core.edit
import app.opds.SaveKeyLongEffect
import app.opds.getLauncherDataStore2

class SyncTimestampSaver(
    private val viewModel: HomeViewModel,
    private val key: String
) : suspend (CoroutineScope) -> Unit {
    // Java launches this directly as a coroutine body and passes a trailing continuation.
    constructor(viewModel: HomeViewModel, key: String, continuation: Continuation<*>?) : this(viewModel, key)

    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        val now = System.currentTimeMillis()
        // DataStore's edit applies the transform as one atomic update and suspends until it is
        // written. The effect object is cast to the transform type that edit expects.
        getLauncherDataStore2(viewModel.repository.context).edit(SaveKeyLongEffect(key, now, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    }
}
