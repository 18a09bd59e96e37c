/*
 * A suspend block over a coroutine scope: invoke opens the launcher DataStore for the repository's
 * context and hands edit an effect built from the icon name and app key; invoke returns once the
 * write is done.
 */
package app.home2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.opds.UpdateStringMapEffect
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sets the icon override of one app ("package/activity") in app_icon_overrides; a null or blank icon resets it. */
class AppIconJob(
    private val viewModel: HomeViewModel,
    private val appKey: String,
    private val iconName: String?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is dropped, so this builds the same job as the primary constructor.
     */
    constructor(viewModel: HomeViewModel, appKey: String, iconName: String?, continuation: Continuation<*>?) : this(viewModel, appKey, iconName)

    override suspend operator fun invoke(scope: CoroutineScope) {
        getLauncherDataStore2(viewModel.repository.context).edit(
            UpdateStringMapEffect(viewModel.repository, iconName, appKey, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
