/*
 * A suspend block over a coroutine scope: invoke applies a SaveEnabledEffect holding the flag
 * through one edit of the launcher DataStore, which it gets from the repository's context.
 */
package app.home2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.opds.SaveEnabledEffect
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the double tap refresh setting; edit suspends until DataStore has written it.
 */
class SetDoubleTapRefreshCoroutine(
    private val viewModel: HomeViewModel,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * Drops the continuation and builds the same job as the primary constructor.
     */
    constructor(viewModel: HomeViewModel, enabled: Boolean, continuation: Continuation<*>?) : this(viewModel, enabled)

    override suspend operator fun invoke(scope: CoroutineScope) {
        getLauncherDataStore2(viewModel.repository.context).edit(
            SaveEnabledEffect(enabled, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
