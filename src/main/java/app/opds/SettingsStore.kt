package app.opds

import androidx.datastore.preferences.core.stringPreferencesKey

/** Key of a string value in the launcher DataStore. */
internal fun SettingsStore(name: String) = stringPreferencesKey(name)
