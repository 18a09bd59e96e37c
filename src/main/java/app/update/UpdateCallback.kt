package app.update

import app.db.DatabaseSession
import app.opds.OpdsCatalog
import kotlinx.coroutines.flow.FlowCollector

// The catalog's settings mapped to one field; kind 1 (the reader's panel) is the appearance.
class UpdateCallback(@JvmField val catalog: OpdsCatalog, @JvmField val kind: Int) : DatabaseSession {
    override suspend fun collect(collector: FlowCollector<Any?>) = catalog.settings.collect { collector.emit(it.appearance) }
}
