package app.opds

// The launcher settings as a flow, as CatalogFactory hands them to the reader's panel.
class OpdsCatalog(@JvmField val settings: kotlinx.coroutines.flow.Flow<LauncherSettings>)
