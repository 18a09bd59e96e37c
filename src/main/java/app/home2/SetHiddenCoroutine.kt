/*
 * Writes the given boolean to the launcher preferences through SaveShowBatteryEffect inside a
 * single DataStore edit when invoked.
 */
package app.home2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.opds.SaveShowBatteryEffect
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SetHiddenCoroutine(
    private val viewModel: HomeViewModel,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the primary constructor; the continuation argument is not stored.
     */
    constructor(viewModel: HomeViewModel, enabled: Boolean, continuation: Continuation<*>?) : this(viewModel, enabled)

    override suspend operator fun invoke(scope: CoroutineScope) {
        getLauncherDataStore2(viewModel.repository.context).edit(
            SaveShowBatteryEffect(enabled, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
