package app.home2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.opds.SaveMenuListsEffect
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the home items in the order the settings list gives them (home order, menu, pinned apps);
 * edit suspends until DataStore has written them.
 */
class LibraryUpdateTask(
    private val viewModel: HomeViewModel,
    private val items: List<String>
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HomeViewModel, items: List<String>, continuation: Continuation<*>?) : this(viewModel, items)

    override suspend operator fun invoke(scope: CoroutineScope) {
        getLauncherDataStore2(viewModel.repository.context).edit(SaveMenuListsEffect(items, null) as suspend (MutablePreferences) -> Unit)
    }
}
