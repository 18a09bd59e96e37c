/*
 * Launched as a suspend block over a coroutine scope; invoke passes a SaveSourceEffect carrying
 * the Appearance value to edit on the launcher DataStore, which it finds through the repository's
 * context.
 */
package app.home2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.catalog.Appearance
import app.opds.SaveSourceEffect
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the appearance setting; edit suspends until DataStore has written it.
 */
class DeleteItemCoroutine(
    private val viewModel: HomeViewModel,
    private val item: Appearance
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored, and the result matches the primary constructor.
     */
    constructor(viewModel: HomeViewModel, item: Appearance, continuation: Continuation<*>?) : this(viewModel, item)

    override suspend operator fun invoke(scope: CoroutineScope) {
        getLauncherDataStore2(viewModel.repository.context).edit(
            SaveSourceEffect(item, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
