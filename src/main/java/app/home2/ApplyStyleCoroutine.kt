/*
 * Launched as a suspend block over a coroutine scope; invoke gets the launcher DataStore from the
 * repository's context and gives edit a SaveFeedEffect holding the style, returning only after
 * DataStore has written it.
 */
package app.home2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.catalog.LauncherIconStyle
import app.opds.SaveFeedEffect
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Stores the chosen app icon style under launcher_icon_style. */
class ApplyStyleCoroutine(
    private val viewModel: HomeViewModel,
    private val style: LauncherIconStyle
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the continuation and builds the same job.
     */
    constructor(viewModel: HomeViewModel, style: LauncherIconStyle, continuation: Continuation<*>?) : this(viewModel, style)

    override suspend operator fun invoke(scope: CoroutineScope) {
        getLauncherDataStore2(viewModel.repository.context).edit(
            SaveFeedEffect(style, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
