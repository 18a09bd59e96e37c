package app.settings

import app.opds.ServerStore

/** The list SettingsCollector kind 1 reads: the catalog servers of ServerStore, JSON under one key. */
typealias AppListSource = ServerStore

/** The launcher DataStore key the list is kept under. */
val AppListSource.key get() = settings

/** Parses the stored list. */
fun ServerStore.Companion.parse(raw: String?) = ServerStore.parseServers(raw)
