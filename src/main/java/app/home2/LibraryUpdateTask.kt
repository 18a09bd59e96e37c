package app.home2

import androidx.datastore.preferences.core.edit
import app.opds.OpdsCatalogParser
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the library folders the book scan reads; edit suspends until DataStore has written them.
 */
class LibraryUpdateTask(
    private val viewModel: HomeViewModel,
    private val folders: List<String>
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HomeViewModel, folders: List<String>, continuation: Continuation<*>?) : this(viewModel, folders)

    override suspend operator fun invoke(scope: CoroutineScope) {
        getLauncherDataStore2(viewModel.repository.context).edit { it[OpdsCatalogParser.bookFoldersKey] = folders.toSet() }
    }
}
