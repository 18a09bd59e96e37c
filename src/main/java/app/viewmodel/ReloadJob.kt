package app.viewmodel

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.home2.HomeViewModel
import app.opds.SaveOptionalValueEffect
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the default reader package; null (the built-in reader, as ViewModelActions kind 5 passes)
 * removes the saved one. edit suspends until DataStore has written it.
 */
class ReloadJob(
    private val viewModel: HomeViewModel,
    private val packageName: String?
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HomeViewModel, packageName: String?, continuation: Continuation<*>?) : this(viewModel, packageName)

    override suspend operator fun invoke(scope: CoroutineScope) {
        getLauncherDataStore2(viewModel.repository.context).edit(
            SaveOptionalValueEffect(packageName, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
