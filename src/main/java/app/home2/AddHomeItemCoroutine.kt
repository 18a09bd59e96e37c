/*
 * Toggles one entry in the home item list and saves the result. It rebuilds the current list from
 * the view model's display settings, filtered apps and apps. It then writes the list with the
 * query removed or added in a launcher DataStore edit, or shows a toast when the list is already
 * full.
 */
package app.home2

import android.widget.Toast
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.catalog.AppInfo
import app.opds.LauncherSettings
import app.opds.SaveMenuListsEffect
import app.opds.getLauncherDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AddHomeItemCoroutine(
    private val viewModel: HomeViewModel,
    private val query: String
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HomeViewModel, query: String, continuation: Continuation<*>?) : this(viewModel, query)

    override suspend operator fun invoke(scope: CoroutineScope) {
        val settings = viewModel.displaySettingsFlow.value as LauncherSettings
        // The flag passed to menuWithOpds is true only when filteredAppsFlow currently holds a
        // non-empty collection.
        val menuEntries = settings.menuWithOpds((viewModel.filteredAppsFlow.value as Collection<*>).isNotEmpty())
        val appEntries = HomeViewModel.Companion.selectApps(settings, viewModel.appsFlow.value as List<AppInfo>).map { "${it.packageName}/${it.activityName}" }
        val items = settings.filterHomeItems(
            menuEntries, ArrayList(appEntries)
        )
        // Toggle the entry: remove it if present, otherwise add it while under the limit
        if (query in items || items.size < 5) {
            // With items [a, b, c, d, e] and query c, c is removed. With query f the list already
            // has five items, so the else branch shows the toast instead.
            val updatedItems = if (query in items) {
                items - query
            } else {
                items + query
            }
            // The whole updated list is saved through SaveMenuListsEffect, not only the changed
            // entry.
            getLauncherDataStore2(viewModel.repository.context).edit(
                SaveMenuListsEffect(updatedItems, null) as suspend (MutablePreferences) -> Unit
            )
        } else {
            // Nothing is written on this path, so the stored list stays unchanged.
            Toast.makeText(viewModel.appContext(), "Home can show up to 5 items", Toast.LENGTH_SHORT).show()
        }
    }
}
