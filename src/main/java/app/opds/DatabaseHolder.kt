/*
 * Wraps the launcher DataStore: session exposes its preferences as a flow, and executeInScope
 * applies an edit through DataStore.edit.
 */
package app.opds

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow

/** The launcher DataStore as ServerStore uses it: provider.session() reads it, executeInScope edits it. */
class DatabaseHolder(private val store: DataStore<Preferences>) {
    /**
     * provider returns this same holder, so provider.session() reads the store directly.
     */
    val provider get() = this

    fun session(): Flow<Preferences> = store.data

    suspend fun executeInScope(transform: suspend (MutablePreferences) -> Unit) = store.edit(transform)
}

fun databaseHolder(context: Context) = DatabaseHolder(context.launcherDataStore)
