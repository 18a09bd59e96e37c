/*
 * Launched as a suspend block over a coroutine scope; invoke reaches the launcher DataStore
 * through the repository's context and runs a SaveLinkEffect carrying the CoverSlotMode value
 * inside edit.
 */
package app.home2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.catalog.CoverSlotMode
import app.opds.SaveLinkEffect
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the cover area setting; edit suspends until DataStore has written it.
 */
class DeleteCategoryCoroutine(
    private val viewModel: HomeViewModel,
    private val item: CoverSlotMode
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HomeViewModel, item: CoverSlotMode, continuation: Continuation<*>?) : this(viewModel, item)

    /**
     * There is only one edit call, so the value is applied in a single transaction.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        getLauncherDataStore2(viewModel.repository.context).edit(
            SaveLinkEffect(item, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
