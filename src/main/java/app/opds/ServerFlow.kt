package app.opds

import androidx.datastore.preferences.core.Preferences
import app.catalog.OpdsServer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** The saved catalog servers of a ServerStore, read again on every change of the DataStore. */
class ServerFlow(val source: Flow<Preferences>, val kind: Int, val owner: ServerStore) : Flow<List<OpdsServer>> {
    override suspend fun collect(collector: FlowCollector<List<OpdsServer>>) =
        source.map { ServerStore.parseServers(it[owner.settings]) }.collect(collector)
}
