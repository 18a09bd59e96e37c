/*
 * A coroutine body that clears every preference in the launcher DataStore in one edit transaction;
 * the constructor taking a continuation ignores it.
 */
package app.home2

import androidx.datastore.preferences.core.edit
import app.opds.launcherDataStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ClearCacheJob(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HomeViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.repository.context.launcherDataStore.edit { it.clear() }
    }
}
