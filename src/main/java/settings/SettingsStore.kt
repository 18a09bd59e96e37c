package settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** Key factory of the launcher DataStore: every typed key factory makes the same Preferences.Key. */
@Suppress("UNCHECKED_CAST")
fun SettingsStore(name: String) = stringPreferencesKey(name) as Preferences.Key<Any>
