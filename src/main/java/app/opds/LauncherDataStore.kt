package app.opds

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The launcher's one preferences DataStore, shared by the whole process. */
val Context.launcherDataStore: DataStore<Preferences> by preferencesDataStore("launcher_settings")
